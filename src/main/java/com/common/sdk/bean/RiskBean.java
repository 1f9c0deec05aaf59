/*
 * Holds a risk rule as three strings (a name, a code and an extra parameter) and declares three
 * inner holder types for rule settings: daily show limits with click and show gaps, a value
 * threshold with risk and total counts, and a single online interval. No type here validates or
 * converts anything, so getters return what setters stored: null for unset strings and 0 for unset
 * ints. The inner classes are not static, so creating one with new needs a RiskBean instance, as
 * in bean.new OnLineRisk().
 */
package com.common.sdk.bean;

public class RiskBean {

    /**
     * These fields are package-private, so classes in com.common.sdk.bean can read and write them
     * without going through the setters.
     */
    String extraParam; //附加字段
    String name;//规则名称
    String code;//规则信息

    public String getCode() {
        return code;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Per its field comments, this holds a daily show limit plus click and show gaps in seconds.
     * Nothing enforces non-negative values, and 0 means both unset and an explicit zero.
     */
    public class RewardShowRisk{

        int incentivesquantity;//一天内允许展示的次数
        int interval;//点击间隔（秒）
        int time;//展示间隔（秒）

        public int getIncentivesquantity() {
            return incentivesquantity;
        }

        public int getInterval() {
            return interval;
        }

        public int getTime() {
            return time;
        }

        public void setIncentivesquantity(int incentivesquantity) {
            this.incentivesquantity = incentivesquantity;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    public class VideoEcpmRisk{

        int ecpmValue;//价格阈值
        int riskTimes;//风险次数
        int totalTimes;//总次数

        public int getEcpmValue() {
            return ecpmValue;
        }

        public int getRiskTimes() {
            return riskTimes;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setEcpmValue(int ecpmValue) {
            this.ecpmValue = ecpmValue;
        }

        public void setRiskTimes(int riskTimes) {
            this.riskTimes = riskTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }
    }

    /**
     * This holds one interval in seconds, which reads 0 until set.
     */
    public class OnLineRisk{
        int interval;//间隔时间（秒）

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }

}
