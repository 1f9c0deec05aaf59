/*
 * Models a feature configuration as plain mutable objects: the outer bean holds five section
 * slots, each section keeps a code, a name and a raw value string, and each section declares a
 * nested Data type, with helper types, for a structured payload that no section field actually
 * holds. Every method is a single return or assignment, so nothing validates, copies or derives
 * values. Unset fields keep Java defaults, apart from three ints initialised to -1. AdConfig and
 * CommonCacheAd are static; every other nested type is an inner class, so creating one with new
 * needs an instance of each enclosing class.
 */
package com.common.sdk.bean;

import java.util.List;

/**
 * Root object with five section references, all null until their setters run, so a reader must
 * null-check a section before touching its strings. Four of the section types are inner classes of
 * this one, so code that builds them directly writes bean.new CashPage() and the like; AdConfig is
 * the exception and can be created on its own.
 */
public class FeatureListBean {
    /**
     * Section read through getVipPageGuide. Its nested Data groups layout ints, text fields and
     * one VipOption, but this field holds only the section's code, name and value strings.
     */
    private VipPageGuide vipPageGuide;
    /**
     * Typed CashPage but named ruleConfig, so the accessor pair is getRuleConfig/setRuleConfig;
     * anything mapping by property name sees ruleConfig, not cashPage.
     */
    private CashPage ruleConfig;
    /**
     * Section whose Data type is by far the largest in the bean; like the others it stays null
     * until setLaunchConfig is called.
     */
    private LaunchConfig launchConfig;
    /**
     * ActivitiesConfig is an inner class, so an instance carries a hidden reference to the
     * FeatureListBean it was created from. Storing one that was created under a different bean is
     * allowed, and it keeps that other bean reachable for as long as this field holds it.
     */
    private ActivitiesConfig activitiesConfig;
    /**
     * The only section whose type is a static nested class, so it can be built with new
     * FeatureListBean.AdConfig() without any enclosing bean.
     */
    private AdConfig adConfig;

    public ActivitiesConfig getActivitiesConfig() {
        return activitiesConfig;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public LaunchConfig getLaunchConfig() {
        return launchConfig;
    }

    /**
     * Returns the CashPage stored under the ruleConfig name; null until setRuleConfig runs.
     */
    public CashPage getRuleConfig() {
        return ruleConfig;
    }

    public VipPageGuide getVipPageGuide() {
        return vipPageGuide;
    }

    public void setActivitiesConfig(ActivitiesConfig activitiesConfig) {
        this.activitiesConfig = activitiesConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setLaunchConfig(LaunchConfig launchConfig) {
        this.launchConfig = launchConfig;
    }

    /**
     * Stores the reference as given, null included, with no copy, so later setter calls on that
     * same CashPage object show through this bean.
     */
    public void setRuleConfig(CashPage ruleConfig) {
        this.ruleConfig = ruleConfig;
    }

    public void setVipPageGuide(VipPageGuide vipPageGuide) {
        this.vipPageGuide = vipPageGuide;
    }

    /**
     * Ad section whose own state is only the code, name and value strings. It declares many inner
     * placement types and a Data aggregate, yet has no field of any of them, so whatever links
     * value to a Data instance lives with the caller. Because those inner types are non-static,
     * new Viedeo() and similar need an AdConfig receiver, as in adConfig.new Viedeo();
     * CommonCacheAd alone is static and needs none.
     */
    public static class AdConfig {
        private String code;
        private String name;
        /**
         * Raw payload text, null until setValue runs; nothing in this class parses it or checks it
         * against the Data shape declared below.
         */
        private String value;

        /**
         * The setter sits above the getters; Java member order has no effect on behaviour, so
         * regrouping accessors changes nothing.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Static nested class, the one placement type that can be created with new
         * AdConfig.CommonCacheAd() and no enclosing instance; Data keeps two lists of it,
         * rewardVideoAd and splashAd. It has the shared adid, adname, adtype, advancenumber,
         * overtime and probability members, plus number and times, which unlike the other counters
         * are strings.
         */
        public static class CommonCacheAd {
            /**
             * Fields here have no access modifier, so code in the same package can read and write
             * them without the accessors; logic later added to a setter would not cover such
             * direct writes.
             */
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            /**
             * Kept as text even though the neighbouring counters are ints. A reader needing a
             * number must parse it and handle null or non-numeric content itself; for example,
             * Integer.parseInt(null) throws NumberFormatException.
             */
            String number;
            int overtime;
            int probability;
            /**
             * Also a string; like number, it reaches callers exactly as stored, with no trimming
             * or conversion.
             */
            String times;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }
        }

        /**
         * Carries adid plus four int settings: the CommonAd set without adname. As an inner class,
         * an instance holds a reference to its AdConfig and is built as adConfig.new Viedeo();
         * inside AdConfig.Data a plain new Viedeo() works because the same AdConfig is in scope.
         * Data.viedeo is the one field of this type.
         */
        public class Viedeo {
            String adid;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * CommonAd's six members plus adSwitch. Seven Data fields share this type (homePageCash,
         * recordClick, rewardClose, shortVideoCash, sleepFullScreen, videoCash and videoShow), so
         * a member added or retyped here changes all seven at once.
         */
        public class CommonFullScreenAd {
            /**
             * Defaults to false, so an instance whose flag was never set reads as off; no other
             * member in this class depends on it.
             */
            boolean adSwitch;
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            /**
             * The is prefix makes bean introspection report the property as adSwitch, matching the
             * field name.
             */
            public boolean isAdSwitch() {
                return adSwitch;
            }

            public void setAdSwitch(boolean adSwitch) {
                this.adSwitch = adSwitch;
            }

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Same six members as CommonAd, MoneyPageIcon, HomePageTag, HomePageBrowse and
         * UnlockPopClose, but a separate type. An instance of one cannot be assigned to a field
         * typed as another, so code handling them together must treat each type separately.
         */
        public class Videoreturn {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

        }

        /**
         * Base six-member placement shape: adid and adname as strings; adtype, advancenumber,
         * overtime and probability as ints defaulting to 0. Data uses it for rewardPopReceive,
         * rewardPopShow and rewardinformation.
         */
        public class CommonAd {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            /**
             * No bounds are checked, so probability may hold any int the setter receives,
             * including negative values or values above 100.
             */
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

        }

        /**
         * Four members only, and adtype is a String here while the other placement types store it
         * as an int, so a reader comparing adtype across types must convert one side. Data keeps
         * one instance under placard_adid.
         */
        public class PlaCardAdInfo {
            String adid;
            String adname;
            String adtype;
            int advancenumber;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            /**
             * Returns the String form of adtype, so switch or == checks written for the int
             * getters of sibling types do not apply. Parsing it throws NumberFormatException on
             * null or non-digit text.
             */
            public String getAdtype() {
                return adtype;
            }

            public void setAdtype(String adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

        }

        /**
         * Holds only an id, a name and a type, with no advancenumber, overtime or probability;
         * backs Data.pauseAd.
         */
        public class PauseAd {
            String adid;
            String adname;
            int adtype;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }
        }

        /**
         * Five settings: an id, interval, probability, a switch and starRank, without the adname
         * or adtype found on sibling types.
         */
        public class HomePageVideoList {
            /**
             * Spelled adId with a capital I, unlike adid in the sibling types, so the accessors
             * are getAdId/setAdId and any name-based mapping has to use this spelling.
             */
            String adId;
            /**
             * Int defaulting to 0. Nothing here rejects zero or negative values, so a reader that
             * divides by it or loops on it must guard that case itself.
             */
            int interval;
            int probability;
            boolean adSwitch;
            /**
             * Plain int with no range enforced; stored and returned unchanged.
             */
            int starRank;

            public String getAdId() {
                return adId;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }
            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public boolean isAdSwitch() {
                return adSwitch;
            }

            public void setAdSwitch(boolean adSwitch) {
                this.adSwitch = adSwitch;
            }

            public int getStarRank() {
                return starRank;
            }

            public void setStarRank(int starRank) {
                this.starRank = starRank;
            }

        }

        /**
         * Another type with the six CommonAd members; Data.moneyPageIcon is its one use.
         */
        public class MoneyPageIcon {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Member set identical to SleepAd and StayAd: adid, adname, adtype, advancenumber,
         * overtime, probability, remaintime, waittime, continuousAd and selected. Here
         * advancenumber is a String rather than the int used by CommonAd and its peers. Most
         * fields are private, so outside FeatureListBean's body the accessors are the only way in,
         * except for continuousAd.
         */
        public class StartAd {
            private String adid;
            private String adname;
            private int adtype;
            /**
             * String, unlike the int advancenumber of CommonAd-style types, so a shared reader
             * over both must convert; parsing null or non-digit text throws NumberFormatException.
             */
            private String advancenumber;
            private int overtime;
            private int probability;
            private int remaintime;
            private int waittime;
            /**
             * Package-private, unlike the private fields around it, so classes in the same package
             * can change it without calling setContinuousAd.
             */
            boolean continuousAd;

            public boolean isContinuousAd() {
                return continuousAd;
            }

            public void setContinuousAd(boolean continuousAd) {
                this.continuousAd = continuousAd;
            }

            public int getWaittime() {
                return waittime;
            }

            public void setWaittime(int waittime) {
                this.waittime = waittime;
            }

            /**
             * Reads selected, whose declaration comes further down; a field's position does not
             * matter to methods in Java.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Defaults to false; the setter overwrites it with no other effect, and nothing in the
             * class resets it.
             */
            private boolean selected;

            public int getRemaintime() {
                return remaintime;
            }

            public void setRemaintime(int remaintime) {
                this.remaintime = remaintime;
            }

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public String getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(String advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Two strings only; Data stores one under a field also named NewsFeedAds, the same
         * spelling as this type.
         */
        public class NewsFeedAds {
            String adid;
            String adname;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

        }

        /**
         * Same ten members as StartAd and StayAd, with the same types, and advancenumber is again
         * a String. It is a separate type, so values cannot be shared across the three without
         * copying field by field.
         */
        public class SleepAd {
            private String adid;
            private String adname;
            private int adtype;
            /**
             * String-typed like StartAd's, so switching between these and CommonAd-style types
             * changes how advancenumber must be read.
             */
            private String advancenumber;
            private int overtime;
            private int probability;
            private int remaintime;
            private int waittime;

            public int getWaittime() {
                return waittime;
            }

            public void setWaittime(int waittime) {
                this.waittime = waittime;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Declared between methods, as in StartAd; like continuousAd below it, it defaults to
             * false.
             */
            private boolean selected;
            /**
             * Package-private, while the other SleepAd fields are private.
             */
            boolean continuousAd;

            public boolean isContinuousAd() {
                return continuousAd;
            }

            public void setContinuousAd(boolean continuousAd) {
                this.continuousAd = continuousAd;
            }

            public int getRemaintime() {
                return remaintime;
            }

            public void setRemaintime(int remaintime) {
                this.remaintime = remaintime;
            }

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public String getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(String advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Third copy of the StartAd member set; a change meant for all three must be made in each
         * one.
         */
        public class StayAd {
            private String adid;
            private String adname;
            private int adtype;
            /**
             * String, matching StartAd and SleepAd.
             */
            private String advancenumber;
            private int overtime;
            private int probability;
            private int remaintime;
            private int waittime;
            boolean continuousAd;

            public boolean isContinuousAd() {
                return continuousAd;
            }

            public void setContinuousAd(boolean continuousAd) {
                this.continuousAd = continuousAd;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            private boolean selected;

            public int getWaittime() {
                return waittime;
            }

            public void setWaittime(int waittime) {
                this.waittime = waittime;
            }

            public int getRemaintime() {
                return remaintime;
            }

            public void setRemaintime(int remaintime) {
                this.remaintime = remaintime;
            }

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public String getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(String advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * CommonAd's six members plus dayLimit. Seven Data fields use it: overlayInterstitialAd,
         * rebate, stayInAd, tabCash, tabHome, tabMoney and tabWelfare.
         */
        public class CommonFullAd {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            /**
             * Defaults to 0 when unset, so this field alone cannot tell an explicit 0 from a
             * missing value.
             */
            int dayLimit;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getDayLimit() {
                return dayLimit;
            }

            public void setDayLimit(int dayLimit) {
                this.dayLimit = dayLimit;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }


        }

        /**
         * Seven settings mixing ints, strings and a boolean. Five Data fields share this type, so
         * a member change here applies to all five.
         */
        public class RewardAutoDownload {
            boolean autoSwitch;
            int closeTime;
            int probability;
            /**
             * Free-form string, returned exactly as set; no parsing happens here.
             */
            String scene;
            /**
             * Stored as a String although closeTime, clickTime and time beside it are ints, so
             * numeric use requires parsing and a null check.
             */
            String showTime;
            int clickTime;
            int time;

            public int getClickTime() {
                return clickTime;
            }

            public void setClickTime(int clickTime) {
                this.clickTime = clickTime;
            }

            public boolean isAutoSwitch() {
                return autoSwitch;
            }

            public void setAutoSwitch(boolean autoSwitch) {
                this.autoSwitch = autoSwitch;
            }

            public int getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(int closeTime) {
                this.closeTime = closeTime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public String getScene() {
                return scene;
            }

            public void setScene(String scene) {
                this.scene = scene;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

        }

        /**
         * Same five members as Viedeo (adid plus four ints); used by Data.exitCancel.
         */
        public class ExitCancel {
            String adid;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Six CommonAd-style members; backs Data.homePageTag.
         */
        public class HomePageTag {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Six CommonAd-style members; backs Data.homePageBrowse.
         */
        public class HomePageBrowse {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Six CommonAd-style members; backs Data.unlockPopClose.
         */
        public class UnlockPopClose {
            String adid;
            String adname;
            int adtype;
            int advancenumber;
            int overtime;
            int probability;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getAdname() {
                return adname;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }

        /**
         * Two members: an int probability and a boolean whose field is named isOpen.
         */
        public class ReturnVideoConfig {
            int probability;
            /**
             * The field already starts with "is", so its accessors are isOpen() and
             * setOpen(boolean). Bean introspection therefore reports a property called open, while
             * a mapper working from field names sees isOpen, and the two disagree on the key.
             */
            boolean isOpen;

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            /**
             * Returns the isOpen field, which stays false until setOpen runs.
             */
            public boolean isOpen() {
                return isOpen;
            }

            /**
             * Assigns without this, because the parameter name open differs from the field name
             * isOpen.
             */
            public void setOpen(boolean open) {
                isOpen = open;
            }


        }

        /**
         * Aggregate of ad settings: twelve ad_-prefixed ints, several top-level flags and ints,
         * and one reference or list per placement, mostly typed with the inner classes above.
         * Every reference starts null and every primitive starts at 0 or false, so a partly filled
         * Data is normal and readers must check each sub-object. As an inner class of AdConfig it
         * needs an AdConfig to exist, and that same AdConfig becomes the enclosing instance when
         * Data code creates Viedeo, CommonAd and the other inner placement types with new.
         */
        public class Data {
            /**
             * Field and type share the name NewsFeedAds. Java reads the word as this field in
             * expressions and as the type in declarations, so inside Data an expression such as
             * NewsFeedAds.getAdid() calls the method on the field's current value and throws
             * NullPointerException while it is null.
             */
            NewsFeedAds NewsFeedAds;
            /**
             * First of twelve ad_-prefixed ints, all defaulting to 0 and each with its own plain
             * getter and setter; no code here combines them.
             */
            int ad_box;
            int ad_circle;
            int ad_double;
            int ad_guide;
            int ad_newGuide;
            int ad_reachFail;
            int ad_receiveCoin;
            int ad_receiveRed;
            int ad_redenvelope;
            int ad_sign;
            int ad_videoReceive;
            int ad_welfareTask;
            /**
             * Flags in this block default to false and are independent of the per-placement
             * adSwitch and autoSwitch members in the nested types.
             */
            boolean autoClickSwitch;
            RewardAutoDownload bdDownload;
            int clickTime;
            RewardAutoDownload csjDownload;
            boolean downloadSwitch;
            ExitCancel exitCancel;
            /**
             * Top-level int defaulting to 0, separate from any counters inside the placement
             * objects.
             */
            int frequency;
            boolean gesture;
            HomePageBrowse homePageBrowse;
            CommonFullScreenAd homePageCash;
            HomePageTag homePageTag;
            HomePageVideoList homePageVideoList;
            /**
             * Holds the caller's list; getKeyWords hands back that same list, so edits through
             * either reference are visible to both.
             */
            List<String> keyWords;
            RewardAutoDownload ksDownload;
            MoneyPageIcon moneyPageIcon;
            CommonFullAd overlayInterstitialAd;
            PauseAd pauseAd;
            /**
             * The underscored field name carries into the accessors
             * getPlacard_adid/setPlacard_adid. Despite the adid in its name, it holds a whole
             * PlaCardAdInfo object, not an id string.
             */
            PlaCardAdInfo placard_adid;
            /**
             * Data-level probability. It is a different field from the probability inside each
             * placement object, and nothing here derives one from the other.
             */
            int probability;
            CommonFullAd rebate;
            CommonFullScreenAd recordClick;
            /**
             * Holds the two-member ReturnVideoConfig. It is null until setReturnVideoConfig is
             * called, so isOpen() on it needs a null check first.
             */
            ReturnVideoConfig returnVideoConfig;
            CommonFullScreenAd rewardClose;
            CommonAd rewardPopReceive;
            CommonAd rewardPopShow;
            /**
             * List of the static CommonCacheAd type, so elements can be built with new
             * AdConfig.CommonCacheAd() without any enclosing instance. The list may be null or
             * empty, or contain null elements, and none of these cases is checked here.
             */
            List<CommonCacheAd> rewardVideoAd;
            CommonAd rewardinformation;
            CommonFullScreenAd shortVideoCash;
            RewardAutoDownload sigmobDownload;
            SleepAd sleepAd;
            CommonFullScreenAd sleepFullScreen;
            /**
             * Second list of CommonCacheAd, independent of rewardVideoAd. Because nothing is
             * copied, the same element object can sit in both lists if a caller adds it to each.
             */
            List<CommonCacheAd> splashAd;
            StartAd startAd;
            int startTime;
            StayAd stayAd;
            CommonFullAd stayInAd;
            CommonFullAd tabCash;
            CommonFullAd tabHome;
            CommonFullAd tabMoney;
            CommonFullAd tabWelfare;
            boolean tipLinks;
            UnlockPopClose unlockPopClose;
            CommonFullScreenAd videoCash;
            CommonFullScreenAd videoShow;
            Videoreturn videoreturn;
            /**
             * The field name viedeo mirrors the type name Viedeo, giving the accessors
             * getViedeo/setViedeo.
             */
            Viedeo viedeo;
            RewardAutoDownload ylhDownload;

            /**
             * The underscore in ad_box carries into getAd_box/setAd_box, so property names derived
             * from the accessors keep it too.
             */
            public int getAd_box() {
                return ad_box;
            }

            public int getAd_circle() {
                return ad_circle;
            }

            public int getAd_double() {
                return ad_double;
            }

            public int getAd_guide() {
                return ad_guide;
            }

            public int getAd_newGuide() {
                return ad_newGuide;
            }

            public int getAd_reachFail() {
                return ad_reachFail;
            }

            public int getAd_receiveCoin() {
                return ad_receiveCoin;
            }

            public int getAd_receiveRed() {
                return ad_receiveRed;
            }

            public int getAd_redenvelope() {
                return ad_redenvelope;
            }

            public int getAd_sign() {
                return ad_sign;
            }

            public int getAd_videoReceive() {
                return ad_videoReceive;
            }

            public int getAd_welfareTask() {
                return ad_welfareTask;
            }

            public RewardAutoDownload getBdDownload() {
                return bdDownload;
            }

            public int getClickTime() {
                return clickTime;
            }

            public RewardAutoDownload getCsjDownload() {
                return csjDownload;
            }

            public ExitCancel getExitCancel() {
                return exitCancel;
            }

            public int getFrequency() {
                return frequency;
            }

            public HomePageBrowse getHomePageBrowse() {
                return homePageBrowse;
            }

            public CommonFullScreenAd getHomePageCash() {
                return homePageCash;
            }

            public HomePageTag getHomePageTag() {
                return homePageTag;
            }

            public HomePageVideoList getHomePageVideoList() {
                return homePageVideoList;
            }

            /**
             * Returns the stored list itself, not a copy; a caller adding or removing items
             * changes what later callers see.
             */
            public List<String> getKeyWords() {
                return keyWords;
            }

            public RewardAutoDownload getKsDownload() {
                return ksDownload;
            }

            public MoneyPageIcon getMoneyPageIcon() {
                return moneyPageIcon;
            }

            /**
             * The getter capitalises differently from the field: bean introspection derives the
             * property newsFeedAds from getNewsFeedAds, while the field is NewsFeedAds.
             */
            public NewsFeedAds getNewsFeedAds() {
                return NewsFeedAds;
            }

            public CommonFullAd getOverlayInterstitialAd() {
                return overlayInterstitialAd;
            }

            public PauseAd getPauseAd() {
                return pauseAd;
            }

            /**
             * Returns the PlaCardAdInfo object held under placard_adid, or null if none was set.
             */
            public PlaCardAdInfo getPlacard_adid() {
                return placard_adid;
            }

            public int getProbability() {
                return probability;
            }

            public CommonFullAd getRebate() {
                return rebate;
            }

            public CommonFullScreenAd getRecordClick() {
                return recordClick;
            }

            public ReturnVideoConfig getReturnVideoConfig() {
                return returnVideoConfig;
            }

            public CommonFullScreenAd getRewardClose() {
                return rewardClose;
            }

            public CommonAd getRewardPopReceive() {
                return rewardPopReceive;
            }

            public CommonAd getRewardPopShow() {
                return rewardPopShow;
            }

            /**
             * Hands out the live list; iterating it while another holder modifies it can throw
             * ConcurrentModificationException with the standard list implementations.
             */
            public List<CommonCacheAd> getRewardVideoAd() {
                return rewardVideoAd;
            }

            public CommonAd getRewardinformation() {
                return rewardinformation;
            }

            public CommonFullScreenAd getShortVideoCash() {
                return shortVideoCash;
            }

            public RewardAutoDownload getSigmobDownload() {
                return sigmobDownload;
            }

            public SleepAd getSleepAd() {
                return sleepAd;
            }

            public CommonFullScreenAd getSleepFullScreen() {
                return sleepFullScreen;
            }

            /**
             * Returns null rather than an empty list when setSplashAd has not run, so callers
             * iterating it must check first.
             */
            public List<CommonCacheAd> getSplashAd() {
                return splashAd;
            }

            public StartAd getStartAd() {
                return startAd;
            }

            public int getStartTime() {
                return startTime;
            }

            public StayAd getStayAd() {
                return stayAd;
            }

            public CommonFullAd getStayInAd() {
                return stayInAd;
            }

            public CommonFullAd getTabCash() {
                return tabCash;
            }

            public CommonFullAd getTabHome() {
                return tabHome;
            }

            public CommonFullAd getTabMoney() {
                return tabMoney;
            }

            public CommonFullAd getTabWelfare() {
                return tabWelfare;
            }

            public UnlockPopClose getUnlockPopClose() {
                return unlockPopClose;
            }

            public CommonFullScreenAd getVideoCash() {
                return videoCash;
            }

            public CommonFullScreenAd getVideoShow() {
                return videoShow;
            }

            public Videoreturn getVideoreturn() {
                return videoreturn;
            }

            public Viedeo getViedeo() {
                return viedeo;
            }

            public RewardAutoDownload getYlhDownload() {
                return ylhDownload;
            }

            public boolean isAutoClickSwitch() {
                return autoClickSwitch;
            }

            public boolean isDownloadSwitch() {
                return downloadSwitch;
            }

            public boolean isGesture() {
                return gesture;
            }

            public boolean isTipLinks() {
                return tipLinks;
            }

            public void setAd_box(int ad_box) {
                this.ad_box = ad_box;
            }

            public void setAd_circle(int ad_circle) {
                this.ad_circle = ad_circle;
            }

            public void setAd_double(int ad_double) {
                this.ad_double = ad_double;
            }

            public void setAd_guide(int ad_guide) {
                this.ad_guide = ad_guide;
            }

            public void setAd_newGuide(int ad_newGuide) {
                this.ad_newGuide = ad_newGuide;
            }

            public void setAd_reachFail(int ad_reachFail) {
                this.ad_reachFail = ad_reachFail;
            }

            public void setAd_receiveCoin(int ad_receiveCoin) {
                this.ad_receiveCoin = ad_receiveCoin;
            }

            public void setAd_receiveRed(int ad_receiveRed) {
                this.ad_receiveRed = ad_receiveRed;
            }

            public void setAd_redenvelope(int ad_redenvelope) {
                this.ad_redenvelope = ad_redenvelope;
            }

            public void setAd_sign(int ad_sign) {
                this.ad_sign = ad_sign;
            }

            public void setAd_videoReceive(int ad_videoReceive) {
                this.ad_videoReceive = ad_videoReceive;
            }

            public void setAd_welfareTask(int ad_welfareTask) {
                this.ad_welfareTask = ad_welfareTask;
            }

            public void setAutoClickSwitch(boolean autoClickSwitch) {
                this.autoClickSwitch = autoClickSwitch;
            }

            public void setBdDownload(RewardAutoDownload bdDownload) {
                this.bdDownload = bdDownload;
            }

            public void setClickTime(int clickTime) {
                this.clickTime = clickTime;
            }

            public void setCsjDownload(RewardAutoDownload csjDownload) {
                this.csjDownload = csjDownload;
            }

            public void setDownloadSwitch(boolean downloadSwitch) {
                this.downloadSwitch = downloadSwitch;
            }

            public void setExitCancel(ExitCancel exitCancel) {
                this.exitCancel = exitCancel;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public void setGesture(boolean gesture) {
                this.gesture = gesture;
            }

            public void setHomePageBrowse(HomePageBrowse homePageBrowse) {
                this.homePageBrowse = homePageBrowse;
            }

            public void setHomePageCash(CommonFullScreenAd homePageCash) {
                this.homePageCash = homePageCash;
            }

            public void setHomePageTag(HomePageTag homePageTag) {
                this.homePageTag = homePageTag;
            }

            public void setHomePageVideoList(HomePageVideoList homePageVideoList) {
                this.homePageVideoList = homePageVideoList;
            }

            /**
             * Keeps the caller's list reference; passing null clears it.
             */
            public void setKeyWords(List<String> keyWords) {
                this.keyWords = keyWords;
            }

            public void setKsDownload(RewardAutoDownload ksDownload) {
                this.ksDownload = ksDownload;
            }

            public void setMoneyPageIcon(MoneyPageIcon moneyPageIcon) {
                this.moneyPageIcon = moneyPageIcon;
            }

            /**
             * The parameter is named ads, so the plain assignment targets the field NewsFeedAds.
             * If the parameter were renamed NewsFeedAds it would shadow the field, and the left
             * side would need this.NewsFeedAds.
             */
            public void setNewsFeedAds(NewsFeedAds ads) {
                NewsFeedAds = ads;
            }

            public void setOverlayInterstitialAd(CommonFullAd overlayInterstitialAd) {
                this.overlayInterstitialAd = overlayInterstitialAd;
            }

            public void setPauseAd(PauseAd pauseAd) {
                this.pauseAd = pauseAd;
            }

            public void setPlacard_adid(PlaCardAdInfo placard_adid) {
                this.placard_adid = placard_adid;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public void setRebate(CommonFullAd rebate) {
                this.rebate = rebate;
            }

            public void setRecordClick(CommonFullScreenAd recordClick) {
                this.recordClick = recordClick;
            }

            public void setReturnVideoConfig(ReturnVideoConfig returnVideoConfig) {
                this.returnVideoConfig = returnVideoConfig;
            }

            public void setRewardClose(CommonFullScreenAd rewardClose) {
                this.rewardClose = rewardClose;
            }

            public void setRewardPopReceive(CommonAd rewardPopReceive) {
                this.rewardPopReceive = rewardPopReceive;
            }

            public void setRewardPopShow(CommonAd rewardPopShow) {
                this.rewardPopShow = rewardPopShow;
            }

            /**
             * Stores the list by reference, so later changes the caller makes to it show up
             * through getRewardVideoAd.
             */
            public void setRewardVideoAd(List<CommonCacheAd> rewardVideoAd) {
                this.rewardVideoAd = rewardVideoAd;
            }

            public void setRewardinformation(CommonAd rewardinformation) {
                this.rewardinformation = rewardinformation;
            }

            public void setShortVideoCash(CommonFullScreenAd shortVideoCash) {
                this.shortVideoCash = shortVideoCash;
            }

            public void setSigmobDownload(RewardAutoDownload sigmobDownload) {
                this.sigmobDownload = sigmobDownload;
            }

            public void setSleepAd(SleepAd sleepAd) {
                this.sleepAd = sleepAd;
            }

            public void setSleepFullScreen(CommonFullScreenAd sleepFullScreen) {
                this.sleepFullScreen = sleepFullScreen;
            }

            public void setSplashAd(List<CommonCacheAd> splashAd) {
                this.splashAd = splashAd;
            }

            public void setStartAd(StartAd startAd) {
                this.startAd = startAd;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setStayAd(StayAd stayAd) {
                this.stayAd = stayAd;
            }

            public void setStayInAd(CommonFullAd stayInAd) {
                this.stayInAd = stayInAd;
            }

            public void setTabCash(CommonFullAd tabCash) {
                this.tabCash = tabCash;
            }

            public void setTabHome(CommonFullAd tabHome) {
                this.tabHome = tabHome;
            }

            public void setTabMoney(CommonFullAd tabMoney) {
                this.tabMoney = tabMoney;
            }

            public void setTabWelfare(CommonFullAd tabWelfare) {
                this.tabWelfare = tabWelfare;
            }

            public void setTipLinks(boolean tipLinks) {
                this.tipLinks = tipLinks;
            }

            public void setUnlockPopClose(UnlockPopClose unlockPopClose) {
                this.unlockPopClose = unlockPopClose;
            }

            public void setVideoCash(CommonFullScreenAd videoCash) {
                this.videoCash = videoCash;
            }

            public void setVideoShow(CommonFullScreenAd videoShow) {
                this.videoShow = videoShow;
            }

            public void setVideoreturn(Videoreturn videoreturn) {
                this.videoreturn = videoreturn;
            }

            public void setViedeo(Viedeo viedeo) {
                this.viedeo = viedeo;
            }

            public void setYlhDownload(RewardAutoDownload ylhDownload) {
                this.ylhDownload = ylhDownload;
            }
        }
    }

    /**
     * Inner class of FeatureListBean with the same code, name and value trio as the other
     * sections, so building one needs a bean receiver, for example bean.new ActivitiesConfig().
     */
    public class ActivitiesConfig {
        private String code;
        private String name;
        /**
         * Raw string kept exactly as set. ActivitiesConfig has no field of its Data type, so
         * nothing here converts between the two.
         */
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Three string lists and one int, left null or 0 until their setters run. Because it is an
         * inner class of an inner class, creating it takes an ActivitiesConfig instance, which
         * itself needs a FeatureListBean.
         */
        public class Data {
            List<String> activRewardRule;
            List<String> activRewardTips;
            /**
             * An int, not a boolean, defaulting to 0; any meaning for non-zero values is decided
             * by the code that reads it.
             */
            int cashsucceTip;
            List<String> rewardTips;

            /**
             * Returns the stored list or null; the same list object is shared with whoever passed
             * it to the setter.
             */
            public List<String> getActivRewardRule() {
                return activRewardRule;
            }

            public void setActivRewardRule(List<String> activRewardRule) {
                this.activRewardRule = activRewardRule;
            }

            public List<String> getActivRewardTips() {
                return activRewardTips;
            }

            public void setActivRewardTips(List<String> activRewardTips) {
                this.activRewardTips = activRewardTips;
            }

            public int getCashsucceTip() {
                return cashsucceTip;
            }

            public void setCashsucceTip(int cashsucceTip) {
                this.cashsucceTip = cashsucceTip;
            }

            public List<String> getRewardTips() {
                return rewardTips;
            }

            public void setRewardTips(List<String> rewardTips) {
                this.rewardTips = rewardTips;
            }
        }
    }

    /**
     * Section stored in the bean under the ruleConfig name. It has the same three strings and an
     * inner Data type, and needs the same FeatureListBean receiver when constructed with new.
     */
    public class CashPage {
        private String code;
        private String name;
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Five string lists, two lists of its own inner types and one flag. The element types
         * QuestionAnswer and RedPacketRule are inner classes of this Data, so each element is
         * built as data.new QuestionAnswer(), which ties it to one Data instance.
         */
        public class Data {
            /**
             * Each rule list defaults to null, not empty, so readers must null-check before
             * iterating.
             */
            List<String> activeRateRule;
            List<String> cancellationRule;
            List<String> cashRule;
            List<String> signRule;
            List<String> inviterRule;
            /**
             * Elements are RedPacketRule objects, each carrying its own price and rule list.
             */
            List<RedPacketRule> redPacketRuleList;
            /**
             * List of QuestionAnswer; its accessors sit after the inner class declarations, which
             * Java allows.
             */
            List<QuestionAnswer> qa;
            /**
             * Defaults to false and is read through isGuideSwitch.
             */
            boolean guideSwitch;

            public List<String> getActiveRateRule() {
                return activeRateRule;
            }

            public void setActiveRateRule(List<String> activeRateRule) {
                this.activeRateRule = activeRateRule;
            }

            public List<String> getCancellationRule() {
                return cancellationRule;
            }

            public void setCancellationRule(List<String> cancellationRule) {
                this.cancellationRule = cancellationRule;
            }

            public List<String> getCashRule() {
                return cashRule;
            }

            public void setCashRule(List<String> cashRule) {
                this.cashRule = cashRule;
            }

            public List<String> getSignRule() {
                return signRule;
            }

            public void setSignRule(List<String> signRule) {
                this.signRule = signRule;
            }

            public List<String> getInviterRule() {
                return inviterRule;
            }

            public void setInviterRule(List<String> inviterRule) {
                this.inviterRule = inviterRule;
            }

            /**
             * Returns the stored list itself. Replacing the list needs setRedPacketRuleList, while
             * editing it in place affects every holder of that same list.
             */
            public List<RedPacketRule> getRedPacketRuleList() {
                return redPacketRuleList;
            }

            public void setRedPacketRuleList(List<RedPacketRule> redPacketRuleList) {
                this.redPacketRuleList = redPacketRuleList;
            }

            /**
             * Pairs a title with an answer string; both are null until set.
             */
            public class QuestionAnswer {
                String answer;
                String title;

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Keeps the price as a String and the rules as a string list.
             */
            public class RedPacketRule {
                /**
                 * Text, so numeric use needs parsing; a null or non-numeric price makes
                 * Double.parseDouble(price) or new BigDecimal(price) throw.
                 */
                String price;
                List<String> rule;

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public List<String> getRule() {
                    return rule;
                }

                public void setRule(List<String> rule) {
                    this.rule = rule;
                }

            }

            /**
             * Accessor for qa, placed after the inner classes; it behaves the same as if it sat
             * beside the other getters.
             */
            public List<QuestionAnswer> getQa() {
                return qa;
            }

            public void setQa(List<QuestionAnswer> qa) {
                this.qa = qa;
            }

            public boolean isGuideSwitch() {
                return guideSwitch;
            }

            public void setGuideSwitch(boolean guideSwitch) {
                this.guideSwitch = guideSwitch;
            }
        }
    }

    /**
     * Largest section: besides the usual code, name and value strings, it declares many small
     * inner value types and a Data aggregate that references them. None of those types is a field
     * of LaunchConfig itself, and each is an inner class, so constructing one needs a LaunchConfig
     * receiver.
     */
    public class LaunchConfig {
        private String code;
        private String name;
        /**
         * Raw text kept as set. LaunchConfig.getValue returns this String, whereas Data.getValue
         * further down returns a Value object.
         */
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Four strings plus a selected flag; Data keeps a private List of these.
         */
        public class TabConfig {
            private String iconClick;
            private String iconDefault;
            private String name;
            /**
             * Defaults to false; setSelected is the only method that changes it.
             */
            private   boolean selected;

            private String tag;

            public String getIconClick() {
                return iconClick;
            }

            public void setIconClick(String iconClick) {
                this.iconClick = iconClick;
            }

            public String getIconDefault() {
                return iconDefault;
            }

            public void setIconDefault(String iconDefault) {
                this.iconDefault = iconDefault;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Both isSelected and getSelected below return this same field, so a change to one's
             * behaviour has to be copied to the other or the two will disagree.
             */
            public boolean isSelected() {
                return selected;
            }

            /**
             * Second reader of selected, returning exactly what isSelected returns.
             */
            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

        }

        /**
         * Wraps a single int that defaults to 0; Data holds one instance under redemptionTask.
         */
        public class RedemptionTask {
            int needRedemptionNum;

            public int getNeedRedemptionNum() {
                return needRedemptionNum;
            }

            public void setNeedRedemptionNum(int needRedemptionNum) {
                this.needRedemptionNum = needRedemptionNum;
            }
        }

        /**
         * A flag plus three ints. Two of the ints, circleAuto and circleAdAuto, are declared
         * between the methods rather than at the top.
         */
        public class CircleShow {
            boolean circleSwitch;
            int circleTime;

            /**
             * Reads circleAuto, declared just below; Java fields may be declared after the methods
             * that use them.
             */
            public int getCircleAuto() {
                return circleAuto;
            }

            public void setCircleAuto(int circleAuto) {
                this.circleAuto = circleAuto;
            }

            /**
             * Defaults to 0 like circleTime; no relation between the ints is enforced.
             */
            int circleAuto;

            public int getCircleAdAuto() {
                return circleAdAuto;
            }

            public void setCircleAdAuto(int circleAdAuto) {
                this.circleAdAuto = circleAdAuto;
            }

            int circleAdAuto;

            public boolean isCircleSwitch() {
                return circleSwitch;
            }

            public void setCircleSwitch(boolean circleSwitch) {
                this.circleSwitch = circleSwitch;
            }

            public int getCircleTime() {
                return circleTime;
            }

            public void setCircleTime(int circleTime) {
                this.circleTime = circleTime;
            }

        }

        /**
         * Holds three text settings for Data's private signConfig field.
         */
        public class SignConfig {
            /**
             * Declared in one statement; all three start null.
             */
            String signButton, signReward, signTitle;

            public String getSignButton() {
                return signButton;
            }

            public void setSignButton(String signButton) {
                this.signButton = signButton;
            }

            public String getSignReward() {
                return signReward;
            }

            public void setSignReward(String signReward) {
                this.signReward = signReward;
            }

            public String getSignTitle() {
                return signTitle;
            }

            public void setSignTitle(String signTitle) {
                this.signTitle = signTitle;
            }
        }

        /**
         * Three lists of boxed Integer; Data holds one instance privately under rewardValue.
         */
        public class RewardValue {
            /**
             * Elements are Integer objects, so a null element throws NullPointerException when
             * auto-unboxed into an int, as in int c = coins.get(0) when the first element is null.
             */
            List<Integer> coins;
            List<Integer> deposit;
            List<Integer> redPacket;

            public List<Integer> getCoins() {
                return coins;
            }

            public void setCoins(List<Integer> coins) {
                this.coins = coins;
            }

            public List<Integer> getDeposit() {
                return deposit;
            }

            public void setDeposit(List<Integer> deposit) {
                this.deposit = deposit;
            }

            public List<Integer> getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(List<Integer> redPacket) {
                this.redPacket = redPacket;
            }
        }

        /**
         * Four flags, all false until their setters run; no method combines them.
         */
        public class RiskConfig {
            boolean developers;
            boolean simLack;
            boolean simulator;
            boolean usbdebug;

            public boolean isDevelopers() {
                return developers;
            }

            public void setDevelopers(boolean developers) {
                this.developers = developers;
            }

            public boolean isSimLack() {
                return simLack;
            }

            public void setSimLack(boolean simLack) {
                this.simLack = simLack;
            }

            public boolean isSimulator() {
                return simulator;
            }

            public void setSimulator(boolean simulator) {
                this.simulator = simulator;
            }

            public boolean isUsbdebug() {
                return usbdebug;
            }

            public void setUsbdebug(boolean usbdebug) {
                this.usbdebug = usbdebug;
            }
        }

        /**
         * Entry held in Data's upgradeConfig list: three strings, a flag and an int weight.
         */
        public class VersionUpdate {
            /**
             * Kept as text, so comparing two values with compareTo orders them character by
             * character, and "10" sorts before "9".
             */
            String oldVersion;
            String newVersionLink;
            String upgradeTip;
            boolean forcedUpgradeSwitch;
            /**
             * Int defaulting to 0; no normalisation across list entries happens here.
             */
            int weight;

            public boolean isForcedUpgradeSwitch() {
                return forcedUpgradeSwitch;
            }

            public void setForcedUpgradeSwitch(boolean forcedUpgradeSwitch) {
                this.forcedUpgradeSwitch = forcedUpgradeSwitch;
            }

            public String getOldVersion() {
                return oldVersion;
            }

            public void setOldVersion(String oldVersion) {
                this.oldVersion = oldVersion;
            }

            public String getNewVersionLink() {
                return newVersionLink;
            }

            public void setNewVersionLink(String newVersionLink) {
                this.newVersionLink = newVersionLink;
            }

            public String getUpgradeTip() {
                return upgradeTip;
            }

            public void setUpgradeTip(String upgradeTip) {
                this.upgradeTip = upgradeTip;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

        }

        public class NewComerPacket {
            /**
             * Three ints in one statement, each 0 until set; nothing here relates remaining and
             * progress arithmetically.
             */
            int goldNum, remaining, progress;
            /**
             * A String, not an int like goldNum beside it.
             */
            String packetNum;

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public int getRemaining() {
                return remaining;
            }

            public void setRemaining(int remaining) {
                this.remaining = remaining;
            }

            public int getGoldNum() {
                return goldNum;
            }

            public void setGoldNum(int goldNum) {
                this.goldNum = goldNum;
            }

            public String getPacketNum() {
                return packetNum;
            }

            public void setPacketNum(String packetNum) {
                this.packetNum = packetNum;
            }

        }

        /**
         * Three Integer lists declared together.
         */
        public class CashTaskPop {
            /**
             * No code ties the three lists' lengths together, so a reader walking them by a shared
             * index has to check each size to avoid IndexOutOfBoundsException.
             */
            List<Integer> queuesNumber, numer, passRate;

            public List<Integer> getQueuesNumber() {
                return queuesNumber;
            }

            public void setQueuesNumber(List<Integer> queuesNumber) {
                this.queuesNumber = queuesNumber;
            }

            public List<Integer> getNumer() {
                return numer;
            }

            public void setNumer(List<Integer> numer) {
                this.numer = numer;
            }

            public List<Integer> getPassRate() {
                return passRate;
            }

            public void setPassRate(List<Integer> passRate) {
                this.passRate = passRate;
            }
        }

        /**
         * Amount and tip text, both private strings; Data holds a list of these.
         */
        public class NoticeTip {
            /**
             * Kept as a String, so any formatting or arithmetic happens in the caller.
             */
            private String amount;
            private String tip;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

        }

        /**
         * Shared by three Data lists: iconConfig, walkBannerConfig and walkFloatConfig.
         */
        public class IconConfig {
            /**
             * Int defaulting to 0, next to two string fields.
             */
            int number;
            String iconLink;
            String pagTag;

            public String getPagTag() {
                return pagTag;
            }

            public void setPagTag(String pagTag) {
                this.pagTag = pagTag;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getIconLink() {
                return iconLink;
            }

            public void setIconLink(String iconLink) {
                this.iconLink = iconLink;
            }

        }

        /**
         * Three numbered prompt strings declared in one statement, each null until set.
         */
        public class CashTip {
            String prompt_1, prompt_2, prompt_3;

            public String getPrompt_1() {
                return prompt_1;
            }

            public void setPrompt_1(String prompt_1) {
                this.prompt_1 = prompt_1;
            }

            public String getPrompt_2() {
                return prompt_2;
            }

            public void setPrompt_2(String prompt_2) {
                this.prompt_2 = prompt_2;
            }

            public String getPrompt_3() {
                return prompt_3;
            }

            public void setPrompt_3(String prompt_3) {
                this.prompt_3 = prompt_3;
            }
        }

        /**
         * Pairs a double with a list of Integer; Data holds a List of these named cashRule.
         */
        public class CashRule {
            /**
             * A double, so a value such as 0.1 is stored as its nearest binary approximation, and
             * summing several values can drift in the last digits.
             */
            double earnings;
            /**
             * Integer list, so a null element throws when unboxed.
             */
            List<Integer> range;

            public double getEarnings() {
                return earnings;
            }

            public void setEarnings(double earnings) {
                this.earnings = earnings;
            }

            public List<Integer> getRange() {
                return range;
            }

            public void setRange(List<Integer> range) {
                this.range = range;
            }

        }

        /**
         * Two ints declared together; Data keeps one instance under the field value.
         */
        public class Value {
            int rewardAd, ecpm;

            public int getRewardAd() {
                return rewardAd;
            }

            public void setRewardAd(int rewardAd) {
                this.rewardAd = rewardAd;
            }

            public int getEcpm() {
                return ecpm;
            }

            public void setEcpm(int ecpm) {
                this.ecpm = ecpm;
            }

        }

        /**
         * Title and content strings, private, behind plain accessors.
         */
        public class CalendarDialog {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

        /**
         * Despite the name, one item: icon, page and text strings. Data holds a List of them.
         */
        public class ShortcutList {
            private String icon;
            private String page;
            private String text;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

        }

        /**
         * Three strings declared together; Data keeps two separate lists of this type,
         * assistRewards and rewardUsers.
         */
        public class RewardUser {
            String userAvatar, userName, value;

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

        /**
         * Icon, name and tag strings, shared by the commonMineConfigs and funcConfigs lists in
         * Data.
         */
        public class FuncConfig {
            String icon;
            String name;
            String tag;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

        }

        /**
         * Three independent flags, each false until set.
         */
        public class JumpVideoSwitch {
            boolean recordSwitch;
            boolean settingSwitch;
            boolean suggestionSwitch;

            public boolean isRecordSwitch() {
                return recordSwitch;
            }

            public void setRecordSwitch(boolean recordSwitch) {
                this.recordSwitch = recordSwitch;
            }

            public boolean isSettingSwitch() {
                return settingSwitch;
            }

            public void setSettingSwitch(boolean settingSwitch) {
                this.settingSwitch = settingSwitch;
            }

            public boolean isSuggestionSwitch() {
                return suggestionSwitch;
            }

            public void setSuggestionSwitch(boolean suggestionSwitch) {
                this.suggestionSwitch = suggestionSwitch;
            }


        }

        /**
         * Five ints and three strings; four of the ints share one declaration and findAnswerTime
         * has its own.
         */
        public class AnswerConfig {
            int rightForVideo, rightShowTime, wrongShowTime, rightTipsTimes;
            /**
             * Three strings declared together. None is parsed here, so numeric-looking content
             * stays text until a caller converts it.
             */
            String musicUrl, rightBenefit, doubleNumber;
            int findAnswerTime;

            public int getFindAnswerTime() {
                return findAnswerTime;
            }

            public void setFindAnswerTime(int findAnswerTime) {
                this.findAnswerTime = findAnswerTime;
            }

            public int getRightForVideo() {
                return rightForVideo;
            }

            public void setRightForVideo(int rightForVideo) {
                this.rightForVideo = rightForVideo;
            }

            public int getRightShowTime() {
                return rightShowTime;
            }

            public void setRightShowTime(int rightShowTime) {
                this.rightShowTime = rightShowTime;
            }

            public int getRightTipsTimes() {
                return rightTipsTimes;
            }

            public void setRightTipsTimes(int rightTipsTimes) {
                this.rightTipsTimes = rightTipsTimes;
            }

            public int getWrongShowTime() {
                return wrongShowTime;
            }

            public void setWrongShowTime(int wrongShowTime) {
                this.wrongShowTime = wrongShowTime;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public String getRightBenefit() {
                return rightBenefit;
            }

            public void setRightBenefit(String rightBenefit) {
                this.rightBenefit = rightBenefit;
            }

            public String getDoubleNumber() {
                return doubleNumber;
            }

            public void setDoubleNumber(String doubleNumber) {
                this.doubleNumber = doubleNumber;
            }


        }

        /**
         * Two ints and a flag. luckSwitch is private and declared after the int accessors, while
         * the ints are package-private.
         */
        public class LuckPopConfig {
            int luckNumber;
            int luckTime;

            public int getLuckNumber() {
                return luckNumber;
            }

            public void setLuckNumber(int luckNumber) {
                this.luckNumber = luckNumber;
            }

            public int getLuckTime() {
                return luckTime;
            }

            public void setLuckTime(int luckTime) {
                this.luckTime = luckTime;
            }

            /**
             * Private, unlike luckNumber and luckTime, so code outside FeatureListBean must use
             * isLuckSwitch/setLuckSwitch.
             */
            private boolean luckSwitch;

            public boolean isLuckSwitch() {
                return luckSwitch;
            }

            public void setLuckSwitch(boolean luckSwitch) {
                this.luckSwitch = luckSwitch;
            }
        }

        /**
         * Seven capitalised String fields in one declaration, each with accessors named get or set
         * plus the field name; the values stay as text.
         */
        public class RandomTimeConfig {
            String Bd, Csj, Gdt, Gromore, Ks, Sigmob, Taku;

            public String getKs() {
                return Ks;
            }

            /**
             * Parameter names start lowercase and field names uppercase, so the plain assignment
             * reaches the field without this; every setter in this class follows the same pattern.
             */
            public void setKs(String ks) {
                Ks = ks;
            }

            public String getGdt() {
                return Gdt;
            }

            public void setGdt(String gdt) {
                Gdt = gdt;
            }

            public String getCsj() {
                return Csj;
            }

            public void setCsj(String csj) {
                Csj = csj;
            }

            public String getSigmob() {
                return Sigmob;
            }

            public void setSigmob(String sigmob) {
                Sigmob = sigmob;
            }

            public String getBd() {
                return Bd;
            }

            public void setBd(String bd) {
                Bd = bd;
            }

            public String getTaku() {
                return Taku;
            }

            public void setTaku(String taku) {
                Taku = taku;
            }

            public String getGromore() {
                return Gromore;
            }

            public void setGromore(String gromore) {
                Gromore = gromore;
            }
        }

        /**
         * A flag and an int, defaulting to false and 0.
         */
        public class AppWidget {
            boolean screenTools;
            int screenFrequency;

            public boolean isScreenTools() {
                return screenTools;
            }

            public void setScreenTools(boolean screenTools) {
                this.screenTools = screenTools;
            }

            public int getScreenFrequency() {
                return screenFrequency;
            }

            public void setScreenFrequency(int screenFrequency) {
                this.screenFrequency = screenFrequency;
            }

        }

        /**
         * Three flags declared together, each false until set.
         */
        public class ActivitySwitch {
            boolean cash, mobilePhone, redEnvelope;

            public boolean isCash() {
                return cash;
            }

            public void setCash(boolean cash) {
                this.cash = cash;
            }

            public boolean isMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(boolean mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public boolean isRedEnvelope() {
                return redEnvelope;
            }

            public void setRedEnvelope(boolean redEnvelope) {
                this.redEnvelope = redEnvelope;
            }

        }

        /**
         * Four ints. limitSwitch is an int rather than a boolean, so callers compare it to numbers
         * instead of testing it directly.
         */
        public class WithdrawConfig {
            int adLimitTimes;
            int advEcpmValue;
            int limitSwitch;
            int recentTimes;

            public int getAdLimitTimes() {
                return adLimitTimes;
            }

            public void setAdLimitTimes(int adLimitTimes) {
                this.adLimitTimes = adLimitTimes;
            }

            public int getAdvEcpmValue() {
                return advEcpmValue;
            }

            public void setAdvEcpmValue(int advEcpmValue) {
                this.advEcpmValue = advEcpmValue;
            }

            public int getLimitSwitch() {
                return limitSwitch;
            }

            public void setLimitSwitch(int limitSwitch) {
                this.limitSwitch = limitSwitch;
            }

            public int getRecentTimes() {
                return recentTimes;
            }

            public void setRecentTimes(int recentTimes) {
                this.recentTimes = recentTimes;
            }
        }

        /**
         * Three ints, held by Data as a list named automaticConfig.
         */
        public class AutomaticConfig {
            int limitTimes;
            int probability;
            int times;

            public int getLimitTimes() {
                return limitTimes;
            }

            public void setLimitTimes(int limitTimes) {
                this.limitTimes = limitTimes;
            }

            public int getProbability() {
                return probability;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        /**
         * Settings group reused by four Data fields: cpmRedConfig, outRedConfig, stopRedConfig and
         * withdrawalRedConfig. Its superRedSwitch is separate from Data's own superRedSwitch flag.
         */
        public class SuperRedConfig {
            boolean superRedSwitch;
            int times;
            int ecpm;
            /**
             * A String, while the other five non-flag members are ints.
             */
            String rewardNumber;
            int type;
            int proportion;
            int dayLimit;

            public int getDayLimit() {
                return dayLimit;
            }

            public void setDayLimit(int dayLimit) {
                this.dayLimit = dayLimit;
            }

            public int getProportion() {
                return proportion;
            }

            public void setProportion(int proportion) {
                this.proportion = proportion;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getEcpm() {
                return ecpm;
            }

            public void setEcpm(int ecpm) {
                this.ecpm = ecpm;
            }

            public String getRewardNumber() {
                return rewardNumber;
            }

            public void setRewardNumber(String rewardNumber) {
                this.rewardNumber = rewardNumber;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public boolean isSuperRedSwitch() {
                return superRedSwitch;
            }

            public void setSuperRedSwitch(boolean superRedSwitch) {
                this.superRedSwitch = superRedSwitch;
            }
        }

        /**
         * A flag, three ints and two strings.
         */
        public class LineupConfig {
            boolean lineupSwitch;
            int lineupTime, lineupDayLimit, reduceDayLimit;
            /**
             * Both are strings, so any numeric use needs parsing with null and format checks.
             */
            String lineupNum, reduceNum;

            public String getLineupNum() {
                return lineupNum;
            }

            public void setLineupNum(String lineupNum) {
                this.lineupNum = lineupNum;
            }

            public String getReduceNum() {
                return reduceNum;
            }

            public void setReduceNum(String reduceNum) {
                this.reduceNum = reduceNum;
            }

            public boolean isLineupSwitch() {
                return lineupSwitch;
            }

            public void setLineupSwitch(boolean lineupSwitch) {
                this.lineupSwitch = lineupSwitch;
            }

            public int getLineupTime() {
                return lineupTime;
            }

            public void setLineupTime(int lineupTime) {
                this.lineupTime = lineupTime;
            }

            public int getLineupDayLimit() {
                return lineupDayLimit;
            }

            public void setLineupDayLimit(int lineupDayLimit) {
                this.lineupDayLimit = lineupDayLimit;
            }

            public int getReduceDayLimit() {
                return reduceDayLimit;
            }

            public void setReduceDayLimit(int reduceDayLimit) {
                this.reduceDayLimit = reduceDayLimit;
            }

        }

        /**
         * Aggregate of the launch settings: many flags, ints and strings, plus references to the
         * inner value types above and lists of them. Fields mix private and package-private
         * access, and five start with a capital letter. Primitives default to 0 or false, except
         * three ints initialised to -1, and every reference starts null. Creating it needs a
         * LaunchConfig receiver, and that LaunchConfig becomes the enclosing instance for any
         * inner value type the Data code builds with new.
         */
        public class Data {
            /**
             * Capitalised field. Its accessors isAdDeductedSwitch/setAdDeductedSwitch differ from
             * it only in the first letter, and bean introspection reports the property as
             * adDeductedSwitch.
             */
            boolean AdDeductedSwitch;
            String AdLimitTips;
            int AdNumberLimit;
            int Advertising;
            int ServiceProvider;
            boolean accountDetailShidden;
            int accumulatedIntervalTimes;
            int accumulatedLimit;
            boolean activeCountdownSwitch;
            int activeCountdownTime;
            int activeDurationStay;
            int activeIntervalDuration;
            int activeNumberOfStays;
            String activePromptCopy;
            boolean activeSwitch;
            ActivitySwitch activitySwitch;
            boolean adBlockSwitch;
            int adBlockTime;
            int adInterval;
            /**
             * One of the private fields scattered among package-private ones; same-package code
             * can read the package-private neighbours directly but must use the accessors for this
             * one.
             */
            private int adLoading;
            int adWakeUpNternal;
            /**
             * Named adnTime but typed RandomTimeConfig, a group of seven strings.
             */
            RandomTimeConfig adnTime;
            int advTimes;
            int advertisingTime;
            boolean answerBox;
            AnswerConfig answerConfig;
            boolean answerCountdown;
            boolean answerPiggy;
            AppWidget appWidget;
            boolean assistAdRewardShow;
            boolean assistAdShow;
            int assistLimit;
            int assistLuckLimit;
            boolean assistLuckSwitch;
            boolean assistLuckyOldUserSwitch;
            /**
             * List of RewardUser, separate from rewardUsers further down even though both hold the
             * same element type.
             */
            List<RewardUser> assistRewards;
            boolean assistSwitch;
            int assistTime;
            int assistTimesLimit;
            boolean assistTxvOldUserSwitch;
            boolean assistTxvalues;
            int assistTxvaluesLimit;
            int assistType;
            boolean autoHundredSwitch;
            int autoHundredTime;
            String autoJumpTag;
            boolean autoLoginWechatSwitch;
            int autoLoginWechatTime;
            boolean autoMaticDoubleSwitch;
            int autoMaticDoubleTime;
            boolean autoShowPopupwindow;
            boolean autoShowWithdrawVideoDialog;
            private int autoTime;
            /**
             * List of AutomaticConfig entries; null until set, and no ordering of entries is
             * enforced.
             */
            List<AutomaticConfig> automaticConfig;
            int automaticDailyLimit;
            boolean automaticSkipSwitch;
            String automaticallySkipCopywriting;
            boolean beforeWeChatAdSwitch;
            boolean benefitCoinPop;
            boolean boxPop;
            private boolean boxSwitch;
            private int boxTime;
            boolean calendarButton;
            CalendarDialog calendarDialog;
            boolean calendarShow;
            String calendarUrl;
            int cashAdLimit;
            String cashAdLimitJump;
            String cashCoinJump;
            int cashCoinNumber;
            String cashRedJump;
            int cashRedNumber;
            /**
             * Typed List<CashRule>, whereas CashPage.Data has a field also called cashRule typed
             * List<String>; the two are unrelated.
             */
            List<CashRule> cashRule;
            boolean cashSuccess;
            int cashSuccessTime;
            CashTaskPop cashTaskPop;
            int cashThreshold;
            CashTip cashTip;
            int chatRefreshTimeMax;
            int chatRefreshTimeMin;
            boolean circlePop;
            /**
             * Private CircleShow reference, null until setCircleShow runs.
             */
            private CircleShow circleShow;
            boolean colleSwtich;
            List<FuncConfig> commonMineConfigs;
            /**
             * First of four SuperRedConfig references in this class, each independent; because
             * setters store references, one object can end up shared between them.
             */
            SuperRedConfig cpmRedConfig;
            String customerInstructions;
            String customerService;
            int depositAdNumber;
            int difficultiesTimes;
            boolean empowerSwitch;
            boolean exitShowReward;
            boolean exposureSwitch;
            boolean exposureagainSwitch;
            int fullScreenAutoCloseTime;
            int fullScreenShowEcpm;
            List<FuncConfig> funcConfigs;
            boolean gotItSwitch;
            int guideTime;
            boolean hidePiggy;
            boolean hookQuickAppSwitch;
            String hundredRule;
            boolean hundredYuanWelfareSwitch;
            List<IconConfig> iconConfig;
            int incentiveEcpm;
            boolean ingotsCountdownSwitch;
            int ingotsCountdownTime;
            int interstitialAdsTime;
            String inviteImgUrl;
            String invited_download;
            boolean invited_pop_switch;
            private String jumpPage;
            JumpVideoSwitch jumpVideoSwitch;
            boolean largeexposedSwitch;
            LineupConfig lineupConfig;
            private int loadingTimeMax;
            private int loadingTimeMin;
            boolean lodingSwitch;
            boolean loginAdSwtich;
            private int loginPopTime;
            LuckPopConfig luckPopConfig;
            NewComerPacket newComerPacket;
            int newGuideFlow;
            int newcomerAutoClickTime;
            boolean newcomerProcessSwitch;
            boolean newcomerRedAutoSwitch;
            int newcomerRedCountdown;
            int nextCountdown;
            boolean noneWechatSwitch;
            int noticeTime;
            /**
             * List of NoticeTip, declared after the int noticeTime; nothing links the two.
             */
            List<NoticeTip> noticeTip;
            SuperRedConfig outRedConfig;
            String paymentAmount;
            boolean paymentAmountSwitch;
            int paymentMethod;
            String permissionGif;
            String permissionVideoUrl;
            boolean permissionsPop;
            String phoneRule;
            boolean playSignVoice;
            int positionRequestTime;
            boolean preRewardAutoClickSwitch;
            int preRewardAutoClickTime;
            boolean preloadRewardSwitch;
            private String privacyPolicy;
            private String prompt;
            private String promptTimeOut;
            boolean pushSwitch;
            int pushTime;
            /**
             * String list, returned by reference like the other lists.
             */
            List<String> quickAppList;
            boolean quickAppRewardSwitch;
            int quickAppRewardTimes;
            int redEnvelopeTime;
            int redPacketFlow;
            private boolean redPacketSwitch;
            int redPacketTime;
            private int redPacketValue;
            /**
             * A single RedemptionTask object wrapping one int.
             */
            RedemptionTask redemptionTask;
            boolean refreshAnswerRightNow;
            boolean requestLocation;
            boolean requestPermission;
            boolean rewardCloseSwitch;
            int rewardCloseTime;
            boolean rewardNumberAnimationSwitch;
            int rewardScheme;
            boolean rewardShowDouble;
            boolean rewardShowWithdraw;
            List<RewardUser> rewardUsers;
            /**
             * Private RewardValue holding three Integer lists.
             */
            private RewardValue rewardValue;
            RiskConfig riskConfig;
            boolean screenAdSwitch;
            boolean screenshotSwitch;
            int secondsCount;
            List<ShortcutList> shortcutList;
            boolean shouldBindWechat;
            boolean shouldLoginWechat;
            boolean shouldPlayNewcomerVideo;
            boolean showNewcomerCountReward;
            boolean showNewcomerReward;
            String showSignDialogTag;
            /**
             * Private SignConfig with three strings.
             */
            private SignConfig signConfig;
            String signJump;
            boolean signPopSwitch;
            boolean signShouldPlayVideo;
            int signTime;
            boolean skipOffSwitch;
            int skipTime;
            boolean skipTimeSwitch;
            int skipTimes;
            boolean staySwitch;
            int staysTime;
            SuperRedConfig stopRedConfig;
            boolean superRedSwitch;
            boolean superRedTaskSwitch;
            boolean sysListSwitch;
            /**
             * Private list of TabConfig entries. Each element is an inner instance of some
             * LaunchConfig, which need not be the one enclosing this Data if a caller built it
             * elsewhere.
             */
            private List<TabConfig> tabConfig;
            String taskRule;
            int uninstallTimes;
            boolean uninstallVideoSwitch;
            boolean unstartedSwitch;
            int unstartedTime;
            /**
             * List of VersionUpdate entries; nothing here consults the separate upgradeSwitch flag
             * below.
             */
            List<VersionUpdate> upgradeConfig;
            boolean upgradeSwitch;
            boolean uploadAttribution;
            private String userAgreement;
            /**
             * A field named value of type Value. It is distinct from LaunchConfig's own value
             * String, and Data's getValue/setValue work on this object.
             */
            Value value;
            int videoAdNumber;
            boolean videoIntroduction;
            boolean videoPageChangeReward;
            int wakeUpLimit;
            int wakeUpNterval;
            int wakeUpNtervalFirst;
            int wakeupNtervalDay;
            int wakeupRetryTime;
            boolean wakeupSetSwitch;
            /**
             * Two more IconConfig lists; with iconConfig above, three lists share that type.
             */
            List<IconConfig> walkBannerConfig;
            List<IconConfig> walkFloatConfig;
            boolean wallpaperDisplay;
            int wallpaperDisplayLimit;
            String wallpaperPreviewUrl;
            boolean wallpaperSwitch;
            String wallpaperUrl;
            String wechatButton;
            /**
             * String list that getWhiteList returns as the live reference.
             */
            List<String> whiteList;
            WithdrawConfig withdrawConfig;
            int withdrawFinishWindowCountdown;
            boolean withdrawFinishWindowSwitch;
            boolean withdrawVideoCountdownSwitch;
            int withdrawVideoCountdownTime;
            int withdrawVideoProbability;
            int withdrawVideoTotalTimes;
            SuperRedConfig withdrawalRedConfig;
            /**
             * Unlike the other ints here, these start at -1, set by the field initialiser when an
             * instance is constructed, so a reader can tell "never set" from an explicit 0. The
             * setters accept -1 back without special handling.
             */
            int accumulatedFirstTimes = -1;
            int autoLuckyTime = -1;
            int noMoreTimes = -1;

            /**
             * Returns -1 until setAccumulatedFirstTimes stores another value.
             */
            public int getAccumulatedFirstTimes() {
                return accumulatedFirstTimes;
            }

            public int getAccumulatedIntervalTimes() {
                return accumulatedIntervalTimes;
            }

            public int getAccumulatedLimit() {
                return accumulatedLimit;
            }

            public int getActiveCountdownTime() {
                return activeCountdownTime;
            }

            public int getActiveDurationStay() {
                return activeDurationStay;
            }

            public int getActiveIntervalDuration() {
                return activeIntervalDuration;
            }

            public int getActiveNumberOfStays() {
                return activeNumberOfStays;
            }

            public String getActivePromptCopy() {
                return activePromptCopy;
            }

            public ActivitySwitch getActivitySwitch() {
                return activitySwitch;
            }

            public int getAdBlockTime() {
                return adBlockTime;
            }

            public int getAdInterval() {
                return adInterval;
            }

            /**
             * Reads the capitalised AdLimitTips field.
             */
            public String getAdLimitTips() {
                return AdLimitTips;
            }

            public int getAdLoading() {
                return adLoading;
            }

            public int getAdNumberLimit() {
                return AdNumberLimit;
            }

            public int getAdWakeUpNternal() {
                return adWakeUpNternal;
            }

            public RandomTimeConfig getAdnTime() {
                return adnTime;
            }

            public int getAdvTimes() {
                return advTimes;
            }

            public int getAdvertising() {
                return Advertising;
            }

            public int getAdvertisingTime() {
                return advertisingTime;
            }

            public AnswerConfig getAnswerConfig() {
                return answerConfig;
            }

            public AppWidget getAppWidget() {
                return appWidget;
            }

            public int getAssistLimit() {
                return assistLimit;
            }

            public int getAssistLuckLimit() {
                return assistLuckLimit;
            }

            public List<RewardUser> getAssistRewards() {
                return assistRewards;
            }

            public int getAssistTime() {
                return assistTime;
            }

            public int getAssistTimesLimit() {
                return assistTimesLimit;
            }

            public int getAssistTxvaluesLimit() {
                return assistTxvaluesLimit;
            }

            public int getAssistType() {
                return assistType;
            }

            public int getAutoHundredTime() {
                return autoHundredTime;
            }

            public String getAutoJumpTag() {
                return autoJumpTag;
            }

            public int getAutoLoginWechatTime() {
                return autoLoginWechatTime;
            }

            /**
             * Returns -1 while unset, from the initialiser on autoLuckyTime.
             */
            public int getAutoLuckyTime() {
                return autoLuckyTime;
            }

            public int getAutoMaticDoubleTime() {
                return autoMaticDoubleTime;
            }

            public int getAutoTime() {
                return autoTime;
            }

            public List<AutomaticConfig> getAutomaticConfig() {
                return automaticConfig;
            }

            public int getAutomaticDailyLimit() {
                return automaticDailyLimit;
            }

            public String getAutomaticallySkipCopywriting() {
                return automaticallySkipCopywriting;
            }

            public int getBoxTime() {
                return boxTime;
            }

            public CalendarDialog getCalendarDialog() {
                return calendarDialog;
            }

            public String getCalendarUrl() {
                return calendarUrl;
            }

            public int getCashAdLimit() {
                return cashAdLimit;
            }

            public String getCashAdLimitJump() {
                return cashAdLimitJump;
            }

            public String getCashCoinJump() {
                return cashCoinJump;
            }

            public int getCashCoinNumber() {
                return cashCoinNumber;
            }

            public String getCashRedJump() {
                return cashRedJump;
            }

            public int getCashRedNumber() {
                return cashRedNumber;
            }

            /**
             * Returns the List<CashRule> itself, so callers editing it change this Data.
             */
            public List<CashRule> getCashRule() {
                return cashRule;
            }

            public int getCashSuccessTime() {
                return cashSuccessTime;
            }

            public CashTaskPop getCashTaskPop() {
                return cashTaskPop;
            }

            public int getCashThreshold() {
                return cashThreshold;
            }

            public CashTip getCashTip() {
                return cashTip;
            }

            /**
             * The max here and the min below are independent ints, and nothing keeps min at or
             * below max. A reader choosing a value between them has to order the pair first: with
             * min 30 and max 10, max - min is -20.
             */
            public int getChatRefreshTimeMax() {
                return chatRefreshTimeMax;
            }

            public int getChatRefreshTimeMin() {
                return chatRefreshTimeMin;
            }

            public CircleShow getCircleShow() {
                return circleShow;
            }

            public List<FuncConfig> getCommonMineConfigs() {
                return commonMineConfigs;
            }

            public SuperRedConfig getCpmRedConfig() {
                return cpmRedConfig;
            }

            public String getCustomerInstructions() {
                return customerInstructions;
            }

            public String getCustomerService() {
                return customerService;
            }

            public int getDepositAdNumber() {
                return depositAdNumber;
            }

            public int getDifficultiesTimes() {
                return difficultiesTimes;
            }

            public int getFullScreenAutoCloseTime() {
                return fullScreenAutoCloseTime;
            }

            public int getFullScreenShowEcpm() {
                return fullScreenShowEcpm;
            }

            public List<FuncConfig> getFuncConfigs() {
                return funcConfigs;
            }

            public int getGuideTime() {
                return guideTime;
            }

            public String getHundredRule() {
                return hundredRule;
            }

            public List<IconConfig> getIconConfig() {
                return iconConfig;
            }

            public int getIncentiveEcpm() {
                return incentiveEcpm;
            }

            public int getIngotsCountdownTime() {
                return ingotsCountdownTime;
            }

            public int getInterstitialAdsTime() {
                return interstitialAdsTime;
            }

            public String getInviteImgUrl() {
                return inviteImgUrl;
            }

            public String getInvited_download() {
                return invited_download;
            }

            public String getJumpPage() {
                return jumpPage;
            }

            public JumpVideoSwitch getJumpVideoSwitch() {
                return jumpVideoSwitch;
            }

            public LineupConfig getLineupConfig() {
                return lineupConfig;
            }

            /**
             * Same independent max/min pattern as the chat refresh pair: both 0 by default and
             * unordered.
             */
            public int getLoadingTimeMax() {
                return loadingTimeMax;
            }

            public int getLoadingTimeMin() {
                return loadingTimeMin;
            }

            public int getLoginPopTime() {
                return loginPopTime;
            }

            public LuckPopConfig getLuckPopConfig() {
                return luckPopConfig;
            }

            public NewComerPacket getNewComerPacket() {
                return newComerPacket;
            }

            public int getNewGuideFlow() {
                return newGuideFlow;
            }

            public int getNewcomerAutoClickTime() {
                return newcomerAutoClickTime;
            }

            public int getNewcomerRedCountdown() {
                return newcomerRedCountdown;
            }

            public int getNextCountdown() {
                return nextCountdown;
            }

            /**
             * Returns -1 until a value is set; this is the third field with that starting value.
             */
            public int getNoMoreTimes() {
                return noMoreTimes;
            }

            public int getNoticeTime() {
                return noticeTime;
            }

            public List<NoticeTip> getNoticeTip() {
                return noticeTip;
            }

            public SuperRedConfig getOutRedConfig() {
                return outRedConfig;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public String getPermissionGif() {
                return permissionGif;
            }

            public String getPermissionVideoUrl() {
                return permissionVideoUrl;
            }

            public String getPhoneRule() {
                return phoneRule;
            }

            public int getPositionRequestTime() {
                return positionRequestTime;
            }

            public int getPreRewardAutoClickTime() {
                return preRewardAutoClickTime;
            }

            public String getPrivacyPolicy() {
                return privacyPolicy;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getPromptTimeOut() {
                return promptTimeOut;
            }

            public int getPushTime() {
                return pushTime;
            }

            public List<String> getQuickAppList() {
                return quickAppList;
            }

            public int getQuickAppRewardTimes() {
                return quickAppRewardTimes;
            }

            public int getRedEnvelopeTime() {
                return redEnvelopeTime;
            }

            public int getRedPacketFlow() {
                return redPacketFlow;
            }

            public int getRedPacketTime() {
                return redPacketTime;
            }

            public int getRedPacketValue() {
                return redPacketValue;
            }

            public RedemptionTask getRedemptionTask() {
                return redemptionTask;
            }

            public int getRewardCloseTime() {
                return rewardCloseTime;
            }

            public int getRewardScheme() {
                return rewardScheme;
            }

            public List<RewardUser> getRewardUsers() {
                return rewardUsers;
            }

            public RewardValue getRewardValue() {
                return rewardValue;
            }

            public RiskConfig getRiskConfig() {
                return riskConfig;
            }

            public int getSecondsCount() {
                return secondsCount;
            }

            public int getServiceProvider() {
                return ServiceProvider;
            }

            public List<ShortcutList> getShortcutList() {
                return shortcutList;
            }

            public String getShowSignDialogTag() {
                return showSignDialogTag;
            }

            public SignConfig getSignConfig() {
                return signConfig;
            }

            public String getSignJump() {
                return signJump;
            }

            public int getSignTime() {
                return signTime;
            }

            public int getSkipTime() {
                return skipTime;
            }

            public int getSkipTimes() {
                return skipTimes;
            }

            public int getStaysTime() {
                return staysTime;
            }

            public SuperRedConfig getStopRedConfig() {
                return stopRedConfig;
            }

            /**
             * Returns the private tab list or null; list elements are the inner TabConfig type.
             */
            public List<TabConfig> getTabConfig() {
                return tabConfig;
            }

            public String getTaskRule() {
                return taskRule;
            }

            public int getUninstallTimes() {
                return uninstallTimes;
            }

            public int getUnstartedTime() {
                return unstartedTime;
            }

            /**
             * Returns the upgrade entry list itself, or null when unset.
             */
            public List<VersionUpdate> getUpgradeConfig() {
                return upgradeConfig;
            }

            public String getUserAgreement() {
                return userAgreement;
            }

            /**
             * Returns the Value object, not a String; LaunchConfig.getValue is the String version.
             * Inside Data an unqualified getValue() call binds to this method, and reaching the
             * outer one requires LaunchConfig.this.getValue().
             */
            public Value getValue() {
                return value;
            }

            public int getVideoAdNumber() {
                return videoAdNumber;
            }

            public int getWakeUpLimit() {
                return wakeUpLimit;
            }

            public int getWakeUpNterval() {
                return wakeUpNterval;
            }

            public int getWakeUpNtervalFirst() {
                return wakeUpNtervalFirst;
            }

            public int getWakeupNtervalDay() {
                return wakeupNtervalDay;
            }

            public int getWakeupRetryTime() {
                return wakeupRetryTime;
            }

            public List<IconConfig> getWalkBannerConfig() {
                return walkBannerConfig;
            }

            public List<IconConfig> getWalkFloatConfig() {
                return walkFloatConfig;
            }

            public int getWallpaperDisplayLimit() {
                return wallpaperDisplayLimit;
            }

            public String getWallpaperPreviewUrl() {
                return wallpaperPreviewUrl;
            }

            public String getWallpaperUrl() {
                return wallpaperUrl;
            }

            public String getWechatButton() {
                return wechatButton;
            }

            public List<String> getWhiteList() {
                return whiteList;
            }

            public WithdrawConfig getWithdrawConfig() {
                return withdrawConfig;
            }

            public int getWithdrawFinishWindowCountdown() {
                return withdrawFinishWindowCountdown;
            }

            public int getWithdrawVideoCountdownTime() {
                return withdrawVideoCountdownTime;
            }

            public int getWithdrawVideoProbability() {
                return withdrawVideoProbability;
            }

            public int getWithdrawVideoTotalTimes() {
                return withdrawVideoTotalTimes;
            }

            public SuperRedConfig getWithdrawalRedConfig() {
                return withdrawalRedConfig;
            }

            public boolean isAccountDetailShidden() {
                return accountDetailShidden;
            }

            public boolean isActiveCountdownSwitch() {
                return activeCountdownSwitch;
            }

            public boolean isActiveSwitch() {
                return activeSwitch;
            }

            public boolean isAdBlockSwitch() {
                return adBlockSwitch;
            }

            public boolean isAdDeductedSwitch() {
                return AdDeductedSwitch;
            }

            public boolean isAnswerBox() {
                return answerBox;
            }

            public boolean isAnswerCountdown() {
                return answerCountdown;
            }

            public boolean isAnswerPiggy() {
                return answerPiggy;
            }

            public boolean isAssistAdRewardShow() {
                return assistAdRewardShow;
            }

            public boolean isAssistAdShow() {
                return assistAdShow;
            }

            public boolean isAssistLuckSwitch() {
                return assistLuckSwitch;
            }

            public boolean isAssistLuckyOldUserSwitch() {
                return assistLuckyOldUserSwitch;
            }

            public boolean isAssistSwitch() {
                return assistSwitch;
            }

            public boolean isAssistTxvOldUserSwitch() {
                return assistTxvOldUserSwitch;
            }

            public boolean isAssistTxvalues() {
                return assistTxvalues;
            }

            public boolean isAutoHundredSwitch() {
                return autoHundredSwitch;
            }

            public boolean isAutoLoginWechatSwitch() {
                return autoLoginWechatSwitch;
            }

            public boolean isAutoMaticDoubleSwitch() {
                return autoMaticDoubleSwitch;
            }

            public boolean isAutoShowPopupwindow() {
                return autoShowPopupwindow;
            }

            public boolean isAutoShowWithdrawVideoDialog() {
                return autoShowWithdrawVideoDialog;
            }

            public boolean isAutomaticSkipSwitch() {
                return automaticSkipSwitch;
            }

            public boolean isBeforeWeChatAdSwitch() {
                return beforeWeChatAdSwitch;
            }

            public boolean isBenefitCoinPop() {
                return benefitCoinPop;
            }

            public boolean isBoxPop() {
                return boxPop;
            }

            public boolean isBoxSwitch() {
                return boxSwitch;
            }

            public boolean isCalendarButton() {
                return calendarButton;
            }

            public boolean isCalendarShow() {
                return calendarShow;
            }

            public boolean isCashSuccess() {
                return cashSuccess;
            }

            public boolean isCirclePop() {
                return circlePop;
            }

            public boolean isColleSwtich() {
                return colleSwtich;
            }

            public boolean isEmpowerSwitch() {
                return empowerSwitch;
            }

            public boolean isExitShowReward() {
                return exitShowReward;
            }

            public boolean isExposureSwitch() {
                return exposureSwitch;
            }

            public boolean isExposureagainSwitch() {
                return exposureagainSwitch;
            }

            public boolean isGotItSwitch() {
                return gotItSwitch;
            }

            public boolean isHidePiggy() {
                return hidePiggy;
            }

            public boolean isHookQuickAppSwitch() {
                return hookQuickAppSwitch;
            }

            public boolean isHundredYuanWelfareSwitch() {
                return hundredYuanWelfareSwitch;
            }

            public boolean isIngotsCountdownSwitch() {
                return ingotsCountdownSwitch;
            }

            public boolean isInvited_pop_switch() {
                return invited_pop_switch;
            }

            public boolean isLargeexposedSwitch() {
                return largeexposedSwitch;
            }

            public boolean isLodingSwitch() {
                return lodingSwitch;
            }

            public boolean isLoginAdSwtich() {
                return loginAdSwtich;
            }

            public boolean isNewcomerProcessSwitch() {
                return newcomerProcessSwitch;
            }

            public boolean isNewcomerRedAutoSwitch() {
                return newcomerRedAutoSwitch;
            }

            public boolean isNoneWechatSwitch() {
                return noneWechatSwitch;
            }

            public boolean isPaymentAmountSwitch() {
                return paymentAmountSwitch;
            }

            public boolean isPermissionsPop() {
                return permissionsPop;
            }

            public boolean isPlaySignVoice() {
                return playSignVoice;
            }

            public boolean isPreRewardAutoClickSwitch() {
                return preRewardAutoClickSwitch;
            }

            public boolean isPreloadRewardSwitch() {
                return preloadRewardSwitch;
            }

            public boolean isPushSwitch() {
                return pushSwitch;
            }

            public boolean isQuickAppRewardSwitch() {
                return quickAppRewardSwitch;
            }

            public boolean isRedPacketSwitch() {
                return redPacketSwitch;
            }

            public boolean isRefreshAnswerRightNow() {
                return refreshAnswerRightNow;
            }

            public boolean isRequestLocation() {
                return requestLocation;
            }

            public boolean isRequestPermission() {
                return requestPermission;
            }

            public boolean isRewardCloseSwitch() {
                return rewardCloseSwitch;
            }

            public boolean isRewardNumberAnimationSwitch() {
                return rewardNumberAnimationSwitch;
            }

            public boolean isRewardShowDouble() {
                return rewardShowDouble;
            }

            public boolean isRewardShowWithdraw() {
                return rewardShowWithdraw;
            }

            public boolean isScreenAdSwitch() {
                return screenAdSwitch;
            }

            public boolean isScreenshotSwitch() {
                return screenshotSwitch;
            }

            public boolean isShouldBindWechat() {
                return shouldBindWechat;
            }

            public boolean isShouldLoginWechat() {
                return shouldLoginWechat;
            }

            public boolean isShouldPlayNewcomerVideo() {
                return shouldPlayNewcomerVideo;
            }

            public boolean isShowNewcomerCountReward() {
                return showNewcomerCountReward;
            }

            public boolean isShowNewcomerReward() {
                return showNewcomerReward;
            }

            public boolean isSignPopSwitch() {
                return signPopSwitch;
            }

            public boolean isSignShouldPlayVideo() {
                return signShouldPlayVideo;
            }

            public boolean isSkipOffSwitch() {
                return skipOffSwitch;
            }

            public boolean isSkipTimeSwitch() {
                return skipTimeSwitch;
            }

            public boolean isStaySwitch() {
                return staySwitch;
            }

            public boolean isSuperRedSwitch() {
                return superRedSwitch;
            }

            public boolean isSuperRedTaskSwitch() {
                return superRedTaskSwitch;
            }

            public boolean isSysListSwitch() {
                return sysListSwitch;
            }

            public boolean isUninstallVideoSwitch() {
                return uninstallVideoSwitch;
            }

            public boolean isUnstartedSwitch() {
                return unstartedSwitch;
            }

            public boolean isUpgradeSwitch() {
                return upgradeSwitch;
            }

            public boolean isUploadAttribution() {
                return uploadAttribution;
            }

            public boolean isVideoIntroduction() {
                return videoIntroduction;
            }

            public boolean isVideoPageChangeReward() {
                return videoPageChangeReward;
            }

            public boolean isWakeupSetSwitch() {
                return wakeupSetSwitch;
            }

            public boolean isWallpaperDisplay() {
                return wallpaperDisplay;
            }

            public boolean isWallpaperSwitch() {
                return wallpaperSwitch;
            }

            public boolean isWithdrawFinishWindowSwitch() {
                return withdrawFinishWindowSwitch;
            }

            public boolean isWithdrawVideoCountdownSwitch() {
                return withdrawVideoCountdownSwitch;
            }

            public void setAccountDetailShidden(boolean accountDetailShidden) {
                this.accountDetailShidden = accountDetailShidden;
            }

            /**
             * Replaces the initial -1; passing -1 restores the "unset" reading.
             */
            public void setAccumulatedFirstTimes(int accumulatedFirstTimes) {
                this.accumulatedFirstTimes = accumulatedFirstTimes;
            }

            public void setAccumulatedIntervalTimes(int accumulatedIntervalTimes) {
                this.accumulatedIntervalTimes = accumulatedIntervalTimes;
            }

            public void setAccumulatedLimit(int accumulatedLimit) {
                this.accumulatedLimit = accumulatedLimit;
            }

            public void setActiveCountdownSwitch(boolean activeCountdownSwitch) {
                this.activeCountdownSwitch = activeCountdownSwitch;
            }

            public void setActiveCountdownTime(int activeCountdownTime) {
                this.activeCountdownTime = activeCountdownTime;
            }

            public void setActiveDurationStay(int activeDurationStay) {
                this.activeDurationStay = activeDurationStay;
            }

            public void setActiveIntervalDuration(int activeIntervalDuration) {
                this.activeIntervalDuration = activeIntervalDuration;
            }

            public void setActiveNumberOfStays(int activeNumberOfStays) {
                this.activeNumberOfStays = activeNumberOfStays;
            }

            public void setActivePromptCopy(String activePromptCopy) {
                this.activePromptCopy = activePromptCopy;
            }

            public void setActiveSwitch(boolean activeSwitch) {
                this.activeSwitch = activeSwitch;
            }

            public void setActivitySwitch(ActivitySwitch activitySwitch) {
                this.activitySwitch = activitySwitch;
            }

            public void setAdBlockSwitch(boolean adBlockSwitch) {
                this.adBlockSwitch = adBlockSwitch;
            }

            public void setAdBlockTime(int adBlockTime) {
                this.adBlockTime = adBlockTime;
            }

            /**
             * Assigns without this, because the parameter adDeductedSwitch differs in case from
             * the field AdDeductedSwitch.
             */
            public void setAdDeductedSwitch(boolean adDeductedSwitch) {
                AdDeductedSwitch = adDeductedSwitch;
            }

            public void setAdInterval(int adInterval) {
                this.adInterval = adInterval;
            }

            public void setAdLimitTips(String adLimitTips) {
                AdLimitTips = adLimitTips;
            }

            public void setAdLoading(int adLoading) {
                this.adLoading = adLoading;
            }

            public void setAdNumberLimit(int adNumberLimit) {
                AdNumberLimit = adNumberLimit;
            }

            public void setAdWakeUpNternal(int adWakeUpNternal) {
                this.adWakeUpNternal = adWakeUpNternal;
            }

            public void setAdnTime(RandomTimeConfig adnTime) {
                this.adnTime = adnTime;
            }

            public void setAdvTimes(int advTimes) {
                this.advTimes = advTimes;
            }

            public void setAdvertising(int advertising) {
                Advertising = advertising;
            }

            public void setAdvertisingTime(int advertisingTime) {
                this.advertisingTime = advertisingTime;
            }

            public void setAnswerBox(boolean answerBox) {
                this.answerBox = answerBox;
            }

            public void setAnswerConfig(AnswerConfig answerConfig) {
                this.answerConfig = answerConfig;
            }

            public void setAnswerCountdown(boolean answerCountdown) {
                this.answerCountdown = answerCountdown;
            }

            public void setAnswerPiggy(boolean answerPiggy) {
                this.answerPiggy = answerPiggy;
            }

            public void setAppWidget(AppWidget appWidget) {
                this.appWidget = appWidget;
            }

            public void setAssistAdRewardShow(boolean assistAdRewardShow) {
                this.assistAdRewardShow = assistAdRewardShow;
            }

            public void setAssistAdShow(boolean assistAdShow) {
                this.assistAdShow = assistAdShow;
            }

            public void setAssistLimit(int assistLimit) {
                this.assistLimit = assistLimit;
            }

            public void setAssistLuckLimit(int assistLuckLimit) {
                this.assistLuckLimit = assistLuckLimit;
            }

            public void setAssistLuckSwitch(boolean assistLuckSwitch) {
                this.assistLuckSwitch = assistLuckSwitch;
            }

            public void setAssistLuckyOldUserSwitch(boolean assistLuckyOldUserSwitch) {
                this.assistLuckyOldUserSwitch = assistLuckyOldUserSwitch;
            }

            public void setAssistRewards(List<RewardUser> assistRewards) {
                this.assistRewards = assistRewards;
            }

            public void setAssistSwitch(boolean assistSwitch) {
                this.assistSwitch = assistSwitch;
            }

            public void setAssistTime(int assistTime) {
                this.assistTime = assistTime;
            }

            public void setAssistTimesLimit(int assistTimesLimit) {
                this.assistTimesLimit = assistTimesLimit;
            }

            public void setAssistTxvOldUserSwitch(boolean assistTxvOldUserSwitch) {
                this.assistTxvOldUserSwitch = assistTxvOldUserSwitch;
            }

            public void setAssistTxvalues(boolean assistTxvalues) {
                this.assistTxvalues = assistTxvalues;
            }

            public void setAssistTxvaluesLimit(int assistTxvaluesLimit) {
                this.assistTxvaluesLimit = assistTxvaluesLimit;
            }

            public void setAssistType(int assistType) {
                this.assistType = assistType;
            }

            public void setAutoHundredSwitch(boolean autoHundredSwitch) {
                this.autoHundredSwitch = autoHundredSwitch;
            }

            public void setAutoHundredTime(int autoHundredTime) {
                this.autoHundredTime = autoHundredTime;
            }

            public void setAutoJumpTag(String autoJumpTag) {
                this.autoJumpTag = autoJumpTag;
            }

            public void setAutoLoginWechatSwitch(boolean autoLoginWechatSwitch) {
                this.autoLoginWechatSwitch = autoLoginWechatSwitch;
            }

            public void setAutoLoginWechatTime(int autoLoginWechatTime) {
                this.autoLoginWechatTime = autoLoginWechatTime;
            }

            /**
             * Overwrites autoLuckyTime's initial -1.
             */
            public void setAutoLuckyTime(int autoLuckyTime) {
                this.autoLuckyTime = autoLuckyTime;
            }

            public void setAutoMaticDoubleSwitch(boolean autoMaticDoubleSwitch) {
                this.autoMaticDoubleSwitch = autoMaticDoubleSwitch;
            }

            public void setAutoMaticDoubleTime(int autoMaticDoubleTime) {
                this.autoMaticDoubleTime = autoMaticDoubleTime;
            }

            public void setAutoShowPopupwindow(boolean autoShowPopupwindow) {
                this.autoShowPopupwindow = autoShowPopupwindow;
            }

            public void setAutoShowWithdrawVideoDialog(boolean autoShowWithdrawVideoDialog) {
                this.autoShowWithdrawVideoDialog = autoShowWithdrawVideoDialog;
            }

            public void setAutoTime(int autoTime) {
                this.autoTime = autoTime;
            }

            public void setAutomaticConfig(List<AutomaticConfig> automaticConfig) {
                this.automaticConfig = automaticConfig;
            }

            public void setAutomaticDailyLimit(int automaticDailyLimit) {
                this.automaticDailyLimit = automaticDailyLimit;
            }

            public void setAutomaticSkipSwitch(boolean automaticSkipSwitch) {
                this.automaticSkipSwitch = automaticSkipSwitch;
            }

            public void setAutomaticallySkipCopywriting(String automaticallySkipCopywriting) {
                this.automaticallySkipCopywriting = automaticallySkipCopywriting;
            }

            public void setBeforeWeChatAdSwitch(boolean beforeWeChatAdSwitch) {
                this.beforeWeChatAdSwitch = beforeWeChatAdSwitch;
            }

            public void setBenefitCoinPop(boolean benefitCoinPop) {
                this.benefitCoinPop = benefitCoinPop;
            }

            public void setBoxPop(boolean boxPop) {
                this.boxPop = boxPop;
            }

            public void setBoxSwitch(boolean boxSwitch) {
                this.boxSwitch = boxSwitch;
            }

            public void setBoxTime(int boxTime) {
                this.boxTime = boxTime;
            }

            public void setCalendarButton(boolean calendarButton) {
                this.calendarButton = calendarButton;
            }

            public void setCalendarDialog(CalendarDialog calendarDialog) {
                this.calendarDialog = calendarDialog;
            }

            public void setCalendarShow(boolean calendarShow) {
                this.calendarShow = calendarShow;
            }

            public void setCalendarUrl(String calendarUrl) {
                this.calendarUrl = calendarUrl;
            }

            public void setCashAdLimit(int cashAdLimit) {
                this.cashAdLimit = cashAdLimit;
            }

            public void setCashAdLimitJump(String cashAdLimitJump) {
                this.cashAdLimitJump = cashAdLimitJump;
            }

            public void setCashCoinJump(String cashCoinJump) {
                this.cashCoinJump = cashCoinJump;
            }

            public void setCashCoinNumber(int cashCoinNumber) {
                this.cashCoinNumber = cashCoinNumber;
            }

            public void setCashRedJump(String cashRedJump) {
                this.cashRedJump = cashRedJump;
            }

            public void setCashRedNumber(int cashRedNumber) {
                this.cashRedNumber = cashRedNumber;
            }

            /**
             * Stores the list reference as given, without copying.
             */
            public void setCashRule(List<CashRule> cashRule) {
                this.cashRule = cashRule;
            }

            public void setCashSuccess(boolean cashSuccess) {
                this.cashSuccess = cashSuccess;
            }

            public void setCashSuccessTime(int cashSuccessTime) {
                this.cashSuccessTime = cashSuccessTime;
            }

            public void setCashTaskPop(CashTaskPop cashTaskPop) {
                this.cashTaskPop = cashTaskPop;
            }

            public void setCashThreshold(int cashThreshold) {
                this.cashThreshold = cashThreshold;
            }

            public void setCashTip(CashTip cashTip) {
                this.cashTip = cashTip;
            }

            public void setChatRefreshTimeMax(int chatRefreshTimeMax) {
                this.chatRefreshTimeMax = chatRefreshTimeMax;
            }

            public void setChatRefreshTimeMin(int chatRefreshTimeMin) {
                this.chatRefreshTimeMin = chatRefreshTimeMin;
            }

            public void setCirclePop(boolean circlePop) {
                this.circlePop = circlePop;
            }

            /**
             * Stores the CircleShow reference; passing null clears it.
             */
            public void setCircleShow(CircleShow circleShow) {
                this.circleShow = circleShow;
            }

            public void setColleSwtich(boolean colleSwtich) {
                this.colleSwtich = colleSwtich;
            }

            public void setCommonMineConfigs(List<FuncConfig> commonMineConfigs) {
                this.commonMineConfigs = commonMineConfigs;
            }

            public void setCpmRedConfig(SuperRedConfig cpmRedConfig) {
                this.cpmRedConfig = cpmRedConfig;
            }

            public void setCustomerInstructions(String customerInstructions) {
                this.customerInstructions = customerInstructions;
            }

            public void setCustomerService(String customerService) {
                this.customerService = customerService;
            }

            public void setDepositAdNumber(int depositAdNumber) {
                this.depositAdNumber = depositAdNumber;
            }

            public void setDifficultiesTimes(int difficultiesTimes) {
                this.difficultiesTimes = difficultiesTimes;
            }

            public void setEmpowerSwitch(boolean empowerSwitch) {
                this.empowerSwitch = empowerSwitch;
            }

            public void setExitShowReward(boolean exitShowReward) {
                this.exitShowReward = exitShowReward;
            }

            public void setExposureSwitch(boolean exposureSwitch) {
                this.exposureSwitch = exposureSwitch;
            }

            public void setExposureagainSwitch(boolean exposureagainSwitch) {
                this.exposureagainSwitch = exposureagainSwitch;
            }

            public void setFullScreenAutoCloseTime(int fullScreenAutoCloseTime) {
                this.fullScreenAutoCloseTime = fullScreenAutoCloseTime;
            }

            public void setFullScreenShowEcpm(int fullScreenShowEcpm) {
                this.fullScreenShowEcpm = fullScreenShowEcpm;
            }

            public void setFuncConfigs(List<FuncConfig> funcConfigs) {
                this.funcConfigs = funcConfigs;
            }

            public void setGotItSwitch(boolean gotItSwitch) {
                this.gotItSwitch = gotItSwitch;
            }

            public void setGuideTime(int guideTime) {
                this.guideTime = guideTime;
            }

            public void setHidePiggy(boolean hidePiggy) {
                this.hidePiggy = hidePiggy;
            }

            public void setHookQuickAppSwitch(boolean hookQuickAppSwitch) {
                this.hookQuickAppSwitch = hookQuickAppSwitch;
            }

            public void setHundredRule(String hundredRule) {
                this.hundredRule = hundredRule;
            }

            public void setHundredYuanWelfareSwitch(boolean hundredYuanWelfareSwitch) {
                this.hundredYuanWelfareSwitch = hundredYuanWelfareSwitch;
            }

            public void setIconConfig(List<IconConfig> iconConfig) {
                this.iconConfig = iconConfig;
            }

            public void setIncentiveEcpm(int incentiveEcpm) {
                this.incentiveEcpm = incentiveEcpm;
            }

            public void setIngotsCountdownSwitch(boolean ingotsCountdownSwitch) {
                this.ingotsCountdownSwitch = ingotsCountdownSwitch;
            }

            public void setIngotsCountdownTime(int ingotsCountdownTime) {
                this.ingotsCountdownTime = ingotsCountdownTime;
            }

            public void setInterstitialAdsTime(int interstitialAdsTime) {
                this.interstitialAdsTime = interstitialAdsTime;
            }

            public void setInviteImgUrl(String inviteImgUrl) {
                this.inviteImgUrl = inviteImgUrl;
            }

            public void setInvited_download(String invited_download) {
                this.invited_download = invited_download;
            }

            public void setInvited_pop_switch(boolean invited_pop_switch) {
                this.invited_pop_switch = invited_pop_switch;
            }

            public void setJumpPage(String jumpPage) {
                this.jumpPage = jumpPage;
            }

            public void setJumpVideoSwitch(JumpVideoSwitch jumpVideoSwitch) {
                this.jumpVideoSwitch = jumpVideoSwitch;
            }

            public void setLargeexposedSwitch(boolean largeexposedSwitch) {
                this.largeexposedSwitch = largeexposedSwitch;
            }

            public void setLineupConfig(LineupConfig lineupConfig) {
                this.lineupConfig = lineupConfig;
            }

            public void setLoadingTimeMax(int loadingTimeMax) {
                this.loadingTimeMax = loadingTimeMax;
            }

            public void setLoadingTimeMin(int loadingTimeMin) {
                this.loadingTimeMin = loadingTimeMin;
            }

            public void setLodingSwitch(boolean lodingSwitch) {
                this.lodingSwitch = lodingSwitch;
            }

            public void setLoginAdSwtich(boolean loginAdSwtich) {
                this.loginAdSwtich = loginAdSwtich;
            }

            public void setLoginPopTime(int loginPopTime) {
                this.loginPopTime = loginPopTime;
            }

            public void setLuckPopConfig(LuckPopConfig luckPopConfig) {
                this.luckPopConfig = luckPopConfig;
            }

            public void setNewComerPacket(NewComerPacket newComerPacket) {
                this.newComerPacket = newComerPacket;
            }

            public void setNewGuideFlow(int newGuideFlow) {
                this.newGuideFlow = newGuideFlow;
            }

            public void setNewcomerAutoClickTime(int newcomerAutoClickTime) {
                this.newcomerAutoClickTime = newcomerAutoClickTime;
            }

            public void setNewcomerProcessSwitch(boolean newcomerProcessSwitch) {
                this.newcomerProcessSwitch = newcomerProcessSwitch;
            }

            public void setNewcomerRedAutoSwitch(boolean newcomerRedAutoSwitch) {
                this.newcomerRedAutoSwitch = newcomerRedAutoSwitch;
            }

            public void setNewcomerRedCountdown(int newcomerRedCountdown) {
                this.newcomerRedCountdown = newcomerRedCountdown;
            }

            public void setNextCountdown(int nextCountdown) {
                this.nextCountdown = nextCountdown;
            }

            /**
             * Overwrites noMoreTimes' initial -1.
             */
            public void setNoMoreTimes(int noMoreTimes) {
                this.noMoreTimes = noMoreTimes;
            }

            public void setNoneWechatSwitch(boolean noneWechatSwitch) {
                this.noneWechatSwitch = noneWechatSwitch;
            }

            public void setNoticeTime(int noticeTime) {
                this.noticeTime = noticeTime;
            }

            public void setNoticeTip(List<NoticeTip> noticeTip) {
                this.noticeTip = noticeTip;
            }

            public void setOutRedConfig(SuperRedConfig outRedConfig) {
                this.outRedConfig = outRedConfig;
            }

            public void setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public void setPaymentAmountSwitch(boolean paymentAmountSwitch) {
                this.paymentAmountSwitch = paymentAmountSwitch;
            }

            public void setPaymentMethod(int paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public void setPermissionGif(String permissionGif) {
                this.permissionGif = permissionGif;
            }

            public void setPermissionVideoUrl(String permissionVideoUrl) {
                this.permissionVideoUrl = permissionVideoUrl;
            }

            public void setPermissionsPop(boolean permissionsPop) {
                this.permissionsPop = permissionsPop;
            }

            public void setPhoneRule(String phoneRule) {
                this.phoneRule = phoneRule;
            }

            public void setPlaySignVoice(boolean playSignVoice) {
                this.playSignVoice = playSignVoice;
            }

            public void setPositionRequestTime(int positionRequestTime) {
                this.positionRequestTime = positionRequestTime;
            }

            public void setPreRewardAutoClickSwitch(boolean preRewardAutoClickSwitch) {
                this.preRewardAutoClickSwitch = preRewardAutoClickSwitch;
            }

            public void setPreRewardAutoClickTime(int preRewardAutoClickTime) {
                this.preRewardAutoClickTime = preRewardAutoClickTime;
            }

            public void setPreloadRewardSwitch(boolean preloadRewardSwitch) {
                this.preloadRewardSwitch = preloadRewardSwitch;
            }

            public void setPrivacyPolicy(String privacyPolicy) {
                this.privacyPolicy = privacyPolicy;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public void setPromptTimeOut(String promptTimeOut) {
                this.promptTimeOut = promptTimeOut;
            }

            public void setPushSwitch(boolean pushSwitch) {
                this.pushSwitch = pushSwitch;
            }

            public void setPushTime(int pushTime) {
                this.pushTime = pushTime;
            }

            public void setQuickAppList(List<String> quickAppList) {
                this.quickAppList = quickAppList;
            }

            public void setQuickAppRewardSwitch(boolean quickAppRewardSwitch) {
                this.quickAppRewardSwitch = quickAppRewardSwitch;
            }

            public void setQuickAppRewardTimes(int quickAppRewardTimes) {
                this.quickAppRewardTimes = quickAppRewardTimes;
            }

            public void setRedEnvelopeTime(int redEnvelopeTime) {
                this.redEnvelopeTime = redEnvelopeTime;
            }

            public void setRedPacketFlow(int redPacketFlow) {
                this.redPacketFlow = redPacketFlow;
            }

            public void setRedPacketSwitch(boolean redPacketSwitch) {
                this.redPacketSwitch = redPacketSwitch;
            }

            public void setRedPacketTime(int redPacketTime) {
                this.redPacketTime = redPacketTime;
            }

            public void setRedPacketValue(int redPacketValue) {
                this.redPacketValue = redPacketValue;
            }

            public void setRedemptionTask(RedemptionTask redemptionTask) {
                this.redemptionTask = redemptionTask;
            }

            public void setRefreshAnswerRightNow(boolean refreshAnswerRightNow) {
                this.refreshAnswerRightNow = refreshAnswerRightNow;
            }

            public void setRequestLocation(boolean requestLocation) {
                this.requestLocation = requestLocation;
            }

            public void setRequestPermission(boolean requestPermission) {
                this.requestPermission = requestPermission;
            }

            public void setRewardCloseSwitch(boolean rewardCloseSwitch) {
                this.rewardCloseSwitch = rewardCloseSwitch;
            }

            public void setRewardCloseTime(int rewardCloseTime) {
                this.rewardCloseTime = rewardCloseTime;
            }

            public void setRewardNumberAnimationSwitch(boolean rewardNumberAnimationSwitch) {
                this.rewardNumberAnimationSwitch = rewardNumberAnimationSwitch;
            }

            public void setRewardScheme(int rewardScheme) {
                this.rewardScheme = rewardScheme;
            }

            public void setRewardShowDouble(boolean rewardShowDouble) {
                this.rewardShowDouble = rewardShowDouble;
            }

            public void setRewardShowWithdraw(boolean rewardShowWithdraw) {
                this.rewardShowWithdraw = rewardShowWithdraw;
            }

            public void setRewardUsers(List<RewardUser> rewardUsers) {
                this.rewardUsers = rewardUsers;
            }

            public void setRewardValue(RewardValue rewardValue) {
                this.rewardValue = rewardValue;
            }

            public void setRiskConfig(RiskConfig riskConfig) {
                this.riskConfig = riskConfig;
            }

            public void setScreenAdSwitch(boolean screenAdSwitch) {
                this.screenAdSwitch = screenAdSwitch;
            }

            public void setScreenshotSwitch(boolean screenshotSwitch) {
                this.screenshotSwitch = screenshotSwitch;
            }

            public void setSecondsCount(int secondsCount) {
                this.secondsCount = secondsCount;
            }

            /**
             * Same case-difference assignment as setAdDeductedSwitch: the parameter
             * serviceProvider writes the field ServiceProvider.
             */
            public void setServiceProvider(int serviceProvider) {
                ServiceProvider = serviceProvider;
            }

            public void setShortcutList(List<ShortcutList> shortcutList) {
                this.shortcutList = shortcutList;
            }

            public void setShouldBindWechat(boolean shouldBindWechat) {
                this.shouldBindWechat = shouldBindWechat;
            }

            public void setShouldLoginWechat(boolean shouldLoginWechat) {
                this.shouldLoginWechat = shouldLoginWechat;
            }

            public void setShouldPlayNewcomerVideo(boolean shouldPlayNewcomerVideo) {
                this.shouldPlayNewcomerVideo = shouldPlayNewcomerVideo;
            }

            public void setShowNewcomerCountReward(boolean showNewcomerCountReward) {
                this.showNewcomerCountReward = showNewcomerCountReward;
            }

            public void setShowNewcomerReward(boolean showNewcomerReward) {
                this.showNewcomerReward = showNewcomerReward;
            }

            public void setShowSignDialogTag(String showSignDialogTag) {
                this.showSignDialogTag = showSignDialogTag;
            }

            public void setSignConfig(SignConfig signConfig) {
                this.signConfig = signConfig;
            }

            public void setSignJump(String signJump) {
                this.signJump = signJump;
            }

            public void setSignPopSwitch(boolean signPopSwitch) {
                this.signPopSwitch = signPopSwitch;
            }

            public void setSignShouldPlayVideo(boolean signShouldPlayVideo) {
                this.signShouldPlayVideo = signShouldPlayVideo;
            }

            public void setSignTime(int signTime) {
                this.signTime = signTime;
            }

            public void setSkipOffSwitch(boolean skipOffSwitch) {
                this.skipOffSwitch = skipOffSwitch;
            }

            public void setSkipTime(int skipTime) {
                this.skipTime = skipTime;
            }

            public void setSkipTimeSwitch(boolean skipTimeSwitch) {
                this.skipTimeSwitch = skipTimeSwitch;
            }

            public void setSkipTimes(int skipTimes) {
                this.skipTimes = skipTimes;
            }

            public void setStaySwitch(boolean staySwitch) {
                this.staySwitch = staySwitch;
            }

            public void setStaysTime(int staysTime) {
                this.staysTime = staysTime;
            }

            public void setStopRedConfig(SuperRedConfig stopRedConfig) {
                this.stopRedConfig = stopRedConfig;
            }

            public void setSuperRedSwitch(boolean superRedSwitch) {
                this.superRedSwitch = superRedSwitch;
            }

            public void setSuperRedTaskSwitch(boolean superRedTaskSwitch) {
                this.superRedTaskSwitch = superRedTaskSwitch;
            }

            public void setSysListSwitch(boolean sysListSwitch) {
                this.sysListSwitch = sysListSwitch;
            }

            /**
             * Replaces the private tab list reference; elements are not copied or checked.
             */
            public void setTabConfig(List<TabConfig> tabConfig) {
                this.tabConfig = tabConfig;
            }

            public void setTaskRule(String taskRule) {
                this.taskRule = taskRule;
            }

            public void setUninstallTimes(int uninstallTimes) {
                this.uninstallTimes = uninstallTimes;
            }

            public void setUninstallVideoSwitch(boolean uninstallVideoSwitch) {
                this.uninstallVideoSwitch = uninstallVideoSwitch;
            }

            public void setUnstartedSwitch(boolean unstartedSwitch) {
                this.unstartedSwitch = unstartedSwitch;
            }

            public void setUnstartedTime(int unstartedTime) {
                this.unstartedTime = unstartedTime;
            }

            public void setUpgradeConfig(List<VersionUpdate> upgradeConfig) {
                this.upgradeConfig = upgradeConfig;
            }

            public void setUpgradeSwitch(boolean upgradeSwitch) {
                this.upgradeSwitch = upgradeSwitch;
            }

            public void setUploadAttribution(boolean uploadAttribution) {
                this.uploadAttribution = uploadAttribution;
            }

            public void setUserAgreement(String userAgreement) {
                this.userAgreement = userAgreement;
            }

            /**
             * Takes a Value, not a String. Java looks up setValue in the innermost class that
             * declares that name, so inside Data a call setValue("x") fails to compile instead of
             * reaching LaunchConfig.setValue(String); the outer method needs
             * LaunchConfig.this.setValue(...).
             */
            public void setValue(Value value) {
                this.value = value;
            }

            public void setVideoAdNumber(int videoAdNumber) {
                this.videoAdNumber = videoAdNumber;
            }

            public void setVideoIntroduction(boolean videoIntroduction) {
                this.videoIntroduction = videoIntroduction;
            }

            public void setVideoPageChangeReward(boolean videoPageChangeReward) {
                this.videoPageChangeReward = videoPageChangeReward;
            }

            public void setWakeUpLimit(int wakeUpLimit) {
                this.wakeUpLimit = wakeUpLimit;
            }

            public void setWakeUpNterval(int wakeUpNterval) {
                this.wakeUpNterval = wakeUpNterval;
            }

            public void setWakeUpNtervalFirst(int wakeUpNtervalFirst) {
                this.wakeUpNtervalFirst = wakeUpNtervalFirst;
            }

            public void setWakeupNtervalDay(int wakeupNtervalDay) {
                this.wakeupNtervalDay = wakeupNtervalDay;
            }

            public void setWakeupRetryTime(int wakeupRetryTime) {
                this.wakeupRetryTime = wakeupRetryTime;
            }

            public void setWakeupSetSwitch(boolean wakeupSetSwitch) {
                this.wakeupSetSwitch = wakeupSetSwitch;
            }

            public void setWalkBannerConfig(List<IconConfig> walkBannerConfig) {
                this.walkBannerConfig = walkBannerConfig;
            }

            public void setWalkFloatConfig(List<IconConfig> walkFloatConfig) {
                this.walkFloatConfig = walkFloatConfig;
            }

            public void setWallpaperDisplay(boolean wallpaperDisplay) {
                this.wallpaperDisplay = wallpaperDisplay;
            }

            public void setWallpaperDisplayLimit(int wallpaperDisplayLimit) {
                this.wallpaperDisplayLimit = wallpaperDisplayLimit;
            }

            public void setWallpaperPreviewUrl(String wallpaperPreviewUrl) {
                this.wallpaperPreviewUrl = wallpaperPreviewUrl;
            }

            public void setWallpaperSwitch(boolean wallpaperSwitch) {
                this.wallpaperSwitch = wallpaperSwitch;
            }

            public void setWallpaperUrl(String wallpaperUrl) {
                this.wallpaperUrl = wallpaperUrl;
            }

            public void setWechatButton(String wechatButton) {
                this.wechatButton = wechatButton;
            }

            public void setWhiteList(List<String> whiteList) {
                this.whiteList = whiteList;
            }

            public void setWithdrawConfig(WithdrawConfig withdrawConfig) {
                this.withdrawConfig = withdrawConfig;
            }

            public void setWithdrawFinishWindowCountdown(int withdrawFinishWindowCountdown) {
                this.withdrawFinishWindowCountdown = withdrawFinishWindowCountdown;
            }

            public void setWithdrawFinishWindowSwitch(boolean withdrawFinishWindowSwitch) {
                this.withdrawFinishWindowSwitch = withdrawFinishWindowSwitch;
            }

            public void setWithdrawVideoCountdownSwitch(boolean withdrawVideoCountdownSwitch) {
                this.withdrawVideoCountdownSwitch = withdrawVideoCountdownSwitch;
            }

            public void setWithdrawVideoCountdownTime(int withdrawVideoCountdownTime) {
                this.withdrawVideoCountdownTime = withdrawVideoCountdownTime;
            }

            public void setWithdrawVideoProbability(int withdrawVideoProbability) {
                this.withdrawVideoProbability = withdrawVideoProbability;
            }

            public void setWithdrawVideoTotalTimes(int withdrawVideoTotalTimes) {
                this.withdrawVideoTotalTimes = withdrawVideoTotalTimes;
            }

            /**
             * Last of the four SuperRedConfig setters; stores the reference without copying.
             */
            public void setWithdrawalRedConfig(SuperRedConfig withdrawalRedConfig) {
                this.withdrawalRedConfig = withdrawalRedConfig;
            }
        }
    }

    /**
     * Section with the usual three strings, plus an inner VipOption type and an inner Data that
     * holds one VipOption; VipPageGuide itself keeps neither.
     */
    public class VipPageGuide {
        private String code;
        private String name;
        /**
         * Raw value string, independent of any Data instance.
         */
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Seventeen private members: eleven strings, five ints and one flag, with prices and
         * amounts among the strings.
         */
        public class VipOption {
            private String buttonTxt;
            private String clickTag;
            private String id;
            /**
             * The field already carries an "is" prefix, so the accessors are
             * isReFund()/setReFund(boolean), and introspection reports the property reFund while
             * the field name is isReFund.
             */
            private boolean isReFund;
            private int limit;
            private int limitedTime;
            /**
             * Prices are strings, so arithmetic or comparison needs parsing; compared as text,
             * "9.9" sorts after "10".
             */
            private String originalPrice;
            private String payPrice;
            private int payment;
            private String periodNam;
            /**
             * Text, like periodNam and periodType beside it.
             */
            private String periodNum;
            private String periodType;
            private String showTag;
            private String singleAmount;
            private String title;
            private int type;
            private int vipTime;

            public String getButtonTxt() {
                return buttonTxt;
            }

            public void setButtonTxt(String buttonTxt) {
                this.buttonTxt = buttonTxt;
            }

            public String getClickTag() {
                return clickTag;
            }

            public void setClickTag(String clickTag) {
                this.clickTag = clickTag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isReFund() {
                return isReFund;
            }

            /**
             * Assigns without this, since the parameter reFund differs from the field isReFund.
             */
            public void setReFund(boolean reFund) {
                isReFund = reFund;
            }

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public int getPayment() {
                return payment;
            }

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public String getPeriodNam() {
                return periodNam;
            }

            public void setPeriodNam(String periodNam) {
                this.periodNam = periodNam;
            }

            public String getPeriodNum() {
                return periodNum;
            }

            public void setPeriodNum(String periodNum) {
                this.periodNum = periodNum;
            }

            public String getPeriodType() {
                return periodType;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public String getShowTag() {
                return showTag;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public String getSingleAmount() {
                return singleAmount;
            }

            public void setSingleAmount(String singleAmount) {
                this.singleAmount = singleAmount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getVipTime() {
                return vipTime;
            }

            public void setVipTime(int vipTime) {
                this.vipTime = vipTime;
            }
        }

        /**
         * Thirteen private settings plus one VipOption reference; the ints default to 0, and the
         * strings and vipOption to null.
         */
        public class Data {
            /**
             * An int rather than a boolean, so callers test it against numbers.
             */
            private int agreementSwitch;
            private String alipayName;
            private int buttonBottom;
            private int buttonHeight;
            private int buttonWidth;
            private int closeRight;
            private int closeTop;
            /**
             * Separate from VipOption.limitedTime; setting one leaves the other untouched.
             */
            private int limitedTime;
            private String popButton;
            private String popPage;
            private int popPageHeight;
            private int popPageTop;
            private int popPageWidth;
            /**
             * A single VipOption, not a list. Building one needs this Data's enclosing
             * VipPageGuide as receiver, as in guide.new VipOption().
             */
            private VipOption vipOption;

            public int getAgreementSwitch() {
                return agreementSwitch;
            }

            public void setAgreementSwitch(int agreementSwitch) {
                this.agreementSwitch = agreementSwitch;
            }

            public String getAlipayName() {
                return alipayName;
            }

            public void setAlipayName(String alipayName) {
                this.alipayName = alipayName;
            }

            public int getButtonBottom() {
                return buttonBottom;
            }

            public void setButtonBottom(int buttonBottom) {
                this.buttonBottom = buttonBottom;
            }

            public int getButtonHeight() {
                return buttonHeight;
            }

            public void setButtonHeight(int buttonHeight) {
                this.buttonHeight = buttonHeight;
            }

            public int getButtonWidth() {
                return buttonWidth;
            }

            public void setButtonWidth(int buttonWidth) {
                this.buttonWidth = buttonWidth;
            }

            public int getCloseRight() {
                return closeRight;
            }

            public void setCloseRight(int closeRight) {
                this.closeRight = closeRight;
            }

            public int getCloseTop() {
                return closeTop;
            }

            public void setCloseTop(int closeTop) {
                this.closeTop = closeTop;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public String getPopButton() {
                return popButton;
            }

            public void setPopButton(String popButton) {
                this.popButton = popButton;
            }

            public String getPopPage() {
                return popPage;
            }

            public void setPopPage(String popPage) {
                this.popPage = popPage;
            }

            public int getPopPageHeight() {
                return popPageHeight;
            }

            public void setPopPageHeight(int popPageHeight) {
                this.popPageHeight = popPageHeight;
            }

            public int getPopPageTop() {
                return popPageTop;
            }

            public void setPopPageTop(int popPageTop) {
                this.popPageTop = popPageTop;
            }

            public int getPopPageWidth() {
                return popPageWidth;
            }

            public void setPopPageWidth(int popPageWidth) {
                this.popPageWidth = popPageWidth;
            }

            /**
             * Returns the held VipOption, or null if none was set.
             */
            public VipOption getVipOption() {
                return vipOption;
            }

            public void setVipOption(VipOption vipOption) {
                this.vipOption = vipOption;
            }
        }
    }

}
