/*
 * Holds a risk rule as a name, a code and an extra parameter, all Strings, with three non-static
 * inner holders. RewardShowRisk carries a daily show count with click and show gaps, VideoEcpmRisk
 * a threshold with risk and total counts, and OnLineRisk one interval. Every member only stores
 * and returns what it is given. An inner instance needs an enclosing RiskBean, as in rule.new
 * VideoEcpmRisk(). Another class named RiskBean exists in com.common.sdk.bean, so code that uses
 * both must fully qualify one.
 */
package com.common.sdk.bean.ad;

public class RiskBean {

    /**
     * These fields are package-private, so other classes in com.common.sdk.bean.ad can set them
     * directly.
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
     * Values are stored exactly as given, so 0 means both unset and an explicit zero.
     */
    public class RewardShowRisk{

        /**
         * 一天内允许展示的次数
         */
        int incentivesquantity;
        /**
         * 点击间隔
         */
        int interval;
        /**
         * 展示间隔
         */
        int time;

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

    /**
     * Here riskTimes and totalTimes are independent ints, and nothing keeps riskTimes at or below
     * totalTimes.
     */
    public class VideoEcpmRisk{

        /**
         * 价格阈值
         */
        int ecpmValue;
        /**
         * 风险次数
         */
        int riskTimes;
        /**
         * 总次数
         */
        int totalTimes;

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

    public class OnLineRisk{

        /**
         * 间隔时间
         */
        int interval;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }

}
