/*
 * Carries one user's profile and balances: names, payout accounts, avatar and open id fields,
 * invite state and a set of totals. Every balance and value field is a String, so any arithmetic
 * or comparison on them needs parsing by the caller, and an unset one reads as null. The int and
 * boolean fields read as 0 and false instead. There is no logic beyond getters and setters, so no
 * field is checked against another, for example the total assets against the piggy bank, cash and
 * coin values.
 */
package com.common.sdk.bean;

public class UserInfoBean {
    private String userName;
    /**
     * This is kept as text rather than a number, so a value like "12.50" must be parsed before
     * use, and null means it was never set.
     */
    private String availableForWithdrawal;//可提现total
    private String aliAccount;
    private String wechatAccount;
    /**
     * This is an int with no range check, so a value such as 150 is stored and returned unchanged.
     */
    private int withdrawalProgress;
    private int enablePiggyNum;
    /**
     * Per the comment only 0 and 1 carry meaning, but the setter accepts any int. A fresh object
     * reads 0, which cannot be told apart from an explicit 0.
     */
    private int valueFlag;//0猜价 1报价
    private String imgUrl;
    private String enablePiggyValue;
    /**
     * Each count field and its matching Value field are separate strings set independently.
     * Changing one never updates the other, so both must be set together.
     */
    private String piggyBankTotal;//存钱罐数值
    private String piggyBankTotalValue;//存钱罐 总的钱
    private String redPackTotal;//现金数值
    private String redPackTotalValue;//现金总的
    private String goldCoinTotal;//金币数值
    private String goldCoinTotalValue;//金币 总的价值多少
    private String goldTotalValue;//用户总资产
    private String goldShortage;//用户欠款
    /**
     * This field is package-private, like inviteBind, inviteCode and recallCount, so code in
     * com.common.sdk.bean can change it without its setter.
     */
    String userLastLevel;//用户可提现最高等级

    private String wxAvatarImg;//wx头像
    private String wxNikeName;//微信昵称
    private String wxOpenId;

    /**
     * This defaults to false, so an object whose invite state was never set reports itself as not
     * bound.
     */
    boolean inviteBind;
    String inviteCode;

    /**
     * This is stored as a string with no parsing, so its format is whatever the setter received.
     */
    private String createTime;
    int recallCount;


    public String getAliAccount() {
        return aliAccount;
    }

    public String getAvailableForWithdrawal() {
        return availableForWithdrawal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEnablePiggyNum() {
        return enablePiggyNum;
    }

    public String getEnablePiggyValue() {
        return enablePiggyValue;
    }

    public String getGoldCoinTotal() {
        return goldCoinTotal;
    }

    public String getGoldCoinTotalValue() {
        return goldCoinTotalValue;
    }

    public String getGoldShortage() {
        return goldShortage;
    }

    public String getGoldTotalValue() {
        return goldTotalValue;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getPiggyBankTotal() {
        return piggyBankTotal;
    }

    public String getPiggyBankTotalValue() {
        return piggyBankTotalValue;
    }

    public int getRecallCount() {
        return recallCount;
    }

    public String getRedPackTotal() {
        return redPackTotal;
    }

    public String getRedPackTotalValue() {
        return redPackTotalValue;
    }

    public String getUserLastLevel() {
        return userLastLevel;
    }

    public String getUserName() {
        return userName;
    }

    public int getValueFlag() {
        return valueFlag;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public int getWithdrawalProgress() {
        return withdrawalProgress;
    }

    public String getWxAvatarImg() {
        return wxAvatarImg;
    }

    public String getWxNikeName() {
        return wxNikeName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    /**
     * The boolean getter uses the is prefix, so tools that follow JavaBeans naming see the
     * property as inviteBind.
     */
    public boolean isInviteBind() {
        return inviteBind;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAvailableForWithdrawal(String availableForWithdrawal) {
        this.availableForWithdrawal = availableForWithdrawal;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnablePiggyNum(int enablePiggyNum) {
        this.enablePiggyNum = enablePiggyNum;
    }

    public void setEnablePiggyValue(String enablePiggyValue) {
        this.enablePiggyValue = enablePiggyValue;
    }

    public void setGoldCoinTotal(String goldCoinTotal) {
        this.goldCoinTotal = goldCoinTotal;
    }

    public void setGoldCoinTotalValue(String goldCoinTotalValue) {
        this.goldCoinTotalValue = goldCoinTotalValue;
    }

    public void setGoldShortage(String goldShortage) {
        this.goldShortage = goldShortage;
    }

    public void setGoldTotalValue(String goldTotalValue) {
        this.goldTotalValue = goldTotalValue;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInviteBind(boolean inviteBind) {
        this.inviteBind = inviteBind;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setPiggyBankTotal(String piggyBankTotal) {
        this.piggyBankTotal = piggyBankTotal;
    }

    public void setPiggyBankTotalValue(String piggyBankTotalValue) {
        this.piggyBankTotalValue = piggyBankTotalValue;
    }

    public void setRecallCount(int recallCount) {
        this.recallCount = recallCount;
    }

    public void setRedPackTotal(String redPackTotal) {
        this.redPackTotal = redPackTotal;
    }

    public void setRedPackTotalValue(String redPackTotalValue) {
        this.redPackTotalValue = redPackTotalValue;
    }

    public void setUserLastLevel(String userLastLevel) {
        this.userLastLevel = userLastLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValueFlag(int valueFlag) {
        this.valueFlag = valueFlag;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public void setWithdrawalProgress(int withdrawalProgress) {
        this.withdrawalProgress = withdrawalProgress;
    }

    public void setWxAvatarImg(String wxAvatarImg) {
        this.wxAvatarImg = wxAvatarImg;
    }

    public void setWxNikeName(String wxNikeName) {
        this.wxNikeName = wxNikeName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
