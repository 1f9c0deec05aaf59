/*
 * Checks the reward video path through the shared AdManager. Tests call AdBridge or CommonBridge
 * the way the game does, settle the main looper and parse the argument of each loadRewardCallback
 * script as JSON. Other tests call AdManager directly with a Heard listener. Static switches on
 * the SDK classes make an ad close before its reward or time out, and tearDown resets them.
 * SPUtils keeps the daily and ecpm counters the reward rules read and write, so tests read them
 * back by key.
 */
package com.common.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.game.AppActivity;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.SPUtils;

import org.cocos2dx.javascript.AdBridge;
import org.cocos2dx.javascript.CommonBridge;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.AppTest;

/**
 * A reward video from AdBridge.loadReward (the game's call) to the script the game gets, and the rules
 * the reward rests on. AdBridge plays through AdManager.getInstance(), which outlives each test: its
 * cache and limit are set again before each one.
 */
public class AdManagerRewardTest extends AppTest {
    /**
     * LogBeans posted on EventBus, searched for the advertiser fields.
     */
    private final List<LogBean> logs = new ArrayList<>();
    private final Heard heard = new Heard();
    private AdManager ads;

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ads = AdManager.getInstance();
        ads.cacheRewardAd.clear();
        // Resets the daily limit so that no earlier test's value carries over.
        ads.setTodayRewardTimes(0);
        ads.setRewardVideoAds(rewardAd("reward-1"));
        // TopOn is the default network here; the CSJ tests switch it on.
        ads.setLoadCsjAd(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus is process-wide, so without this the instance would keep receiving logs in
        // later tests.
        EventBus.getDefault().unregister(this);
        ATRewardVideoAd.closeBeforeReward = false;
        ATRewardVideoAd.timeouts = TTAdManager.rewardTimeouts = 0;
    }

    @Subscribe
    public void onLog(LogBean log) {
        logs.add(log);
    }

    private static List<FeatureListBean.AdConfig.CommonCacheAd> rewardAd(String adId) {
        FeatureListBean.AdConfig.CommonCacheAd ad = new FeatureListBean.AdConfig.CommonCacheAd();
        ad.setAdid(adId);
        // A number range of 1~100 and an advancenumber of 2; the first test expects the cache to
        // hold two ads after the refill.
        ad.setNumber("1~100");
        ad.setAdvancenumber(2);
        return Collections.singletonList(ad);
    }

    private static void source(String adId, double ecpm) {
        // Firm 15 with a CSJ adapter whose advertiser fields show up in the logged beans.
        ATSDK.setAdSource(adId, new ATAdInfo("source-" + adId, 15, "csj-slot", ecpm,
                new TTATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "a demo", "立即下载")));
    }

    /** The game asks for a reward video; returns what loadRewardCallback was given. */
    private static List<String> loadReward(String adUnitId) {
        AdBridge.loadReward(adUnitId, "level-3");
        return toGame();
    }

    /** What loadRewardCallback was given so far. */
    private static List<String> toGame() {
        settle();
        List<String> answers = new ArrayList<>();
        for (String script : scriptsToJs()) {
            if (script.contains("loadRewardCallback")) {
                // Takes the text between "](" and the last "); }", which is the callback argument
                // in the guarded script form.
                answers.add(script.substring(script.indexOf("](") + 2, script.lastIndexOf("); }")));
            }
        }
        return answers;
    }

    @Test
    public void rewardArrivesAndTheCloseReportsTheAdToTheGame() throws Exception {
        source("reward-1", 12.34);
        List<String> toGame = loadReward("reward-1");

        assertEquals(1, toGame.size());
        JSONObject report = new JSONObject(toGame.get(0));
        assertEquals("old_user_packet", report.getString("action"));
        // adUnitId carries ecpm times 100: 12.34 becomes 1234.
        assertEquals("1234", report.getString("adUnitId"));
        assertTrue(report.getString("rewardLogicId").matches("[0-9a-f]{32}"));
        // The daily counter key starts with today's date string, so each day counts on its own.
        assertEquals(1, (int) SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0));
        // The advertiser comes out of the CSJ adapter, and the cache is refilled for the next show.
        assertTrue(logs.stream().anyMatch(l -> "Demo App".equals(l.getCtm_field_6())
                && "Demo Co".equals(l.getCtm_field_5()) && "com.demo.app".equals(l.getCtm_field_7())));
        assertEquals(2, ads.cacheRewardAd.size());
    }

    @Test
    public void aCloseWithoutRewardAndAFailedLoadTellTheGame() throws Exception {
        // closeBeforeReward makes this first play close with user_close.
        ATRewardVideoAd.closeBeforeReward = true;
        loadReward("reward-1");
        ads.cacheRewardAd.clear();
        // An empty ad id makes the second load fail with load_fail.
        ads.setRewardVideoAds(rewardAd(""));
        List<String> toGame = loadReward("");
        assertEquals("user_close", new JSONObject(toGame.get(0)).getString("closeReason"));
        assertEquals("load_fail", new JSONObject(toGame.get(1)).getString("closeReason"));
        assertEquals(2, toGame.size());
    }

    @Test
    public void theDailyLimitStopsLoadsWithItsTips() {
        // With a limit of one, the first load plays and the second is refused with the tips toast
        // and no second answer.
        ads.setTodayRewardTimes(1);
        ads.setRewardLimitTips("今天的视频看完了");
        loadReward("reward-1");
        assertEquals(1, loadReward("reward-1").size());
        assertEquals("今天的视频看完了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ecpmTotalsAddEveryShowAndTheNormalTotalLeavesOutliersOut() {
        source("reward-1", 12.34);
        loadReward("reward-1");
        source("reward-2", 5000);
        ads.cacheRewardAd.clear();
        ads.setRewardVideoAds(rewardAd("reward-2"));
        loadReward("reward-2");
        // EcpmTotal adds ecpm times 100 of every show (1234 + 500000 = 501234); normalEcpmTotal
        // leaves the 5000 show out.
        assertEquals(501234, (int) SPUtils.get("EcpmTotal", 0));
        assertEquals(1234, (int) SPUtils.get("normalEcpmTotal", 0));
        assertEquals(2, (int) SPUtils.get("EcpmTimes", 0));
    }

    @Test
    public void checkReloadFollowsTheFirstConfigCoveringTheRewardCountUpToItsDailyLimit() {
        AdManager ads = new AdManager();
        FeatureListBean.LaunchConfig launch = new FeatureListBean().new LaunchConfig();
        FeatureListBean.LaunchConfig.AutomaticConfig never = launch.new AutomaticConfig();
        never.setTimes(1);
        never.setProbability(0);
        FeatureListBean.LaunchConfig.AutomaticConfig always = launch.new AutomaticConfig();
        always.setTimes(5);
        always.setProbability(100);
        always.setLimitTimes(1);
        // With no configs there is nothing to follow.
        assertEquals(false, ads.checkReload());
        ads.setAutomaticConfig(Arrays.asList(never, always));
        // With rewardTimes unset, the first config covering it is the one with probability 0, so
        // the result is false.
        assertEquals(false, ads.checkReload());
        SPUtils.put("rewardTimes", 3);
        // At 3 only the times-5 config covers it: probability 100 gives true once, then its
        // limitTimes of 1 gives false.
        assertEquals(true, ads.checkReload());
        assertEquals(false, ads.checkReload());
        SPUtils.put("rewardTimes", 6);
        // At 6 no config covers the count.
        assertEquals(false, ads.checkReload());
    }

    @Test
    public void eachNetworkPlaysOnlyItsOwnAdsFromTheSharedCache() throws Exception {
        // After a CSJ play the refill caches TopOn ads; the next CSJ super red loads its own.
        ads.setLoadCsjAd(true);
        // Each CSJ super red answers the game with action super_red_packet.
        CommonBridge.showSuperRedDialog("8.88", "{}", "0.5");
        toGame();
        CommonBridge.showSuperRedDialog("8.88", "{}", "0.5");
        List<String> toGame = toGame();
        assertEquals(2, toGame.size());
        assertEquals("super_red_packet", new JSONObject(toGame.get(1)).getString("action"));
        // And a TopOn reward after a CSJ preload loads its own.
        ads.cacheRewardAd.clear();
        ads.loadSuperRedRewardVideo(AppActivity.getInstance(), "超级红包", "red", "", "", null, true, false);
        settle();
        ads.setLoadCsjAd(false);
        // The third answer is the TopOn reward, reported as old_user_packet.
        assertEquals("old_user_packet", new JSONObject(loadReward("reward-1").get(2)).getString("action"));
    }

    @Test
    public void aPreloadedAdIsCachedOnceAndPlaysForTheNextLoad() throws Exception {
        source("reward-1", 1);
        Activity activity = AppActivity.getInstance();
        ads.cacheRewardVideo(activity, "home", "", "", "preload");
        settle();
        // The second preload finds an ad already cached, so the cache still holds one.
        ads.cacheRewardVideo(activity, "home", "", "", "preload");
        settle();
        assertEquals(1, ads.cacheRewardAd.size());

        source("reward-1", 2);
        JSONObject report = new JSONObject(loadReward("reward-1").get(0));
        // The play used the cached ad of ecpm 1 (100), not a fresh one at 2 (200).
        assertEquals("100", report.getString("adUnitId"));
        assertTrue(report.getString("rewardLogicId").matches("[0-9a-f]{32}"));
    }

    /** A fresh AdManager on CSJ, caching one ad of 5.00 yuan. */
    private static AdManager csj() {
        AdManager csj = new AdManager();
        csj.setLoadCsjAd(true);
        csj.setRewardVideoAds(Heard.ads("csj-red", 1));
        TTAdSdk.setEcpm("csj-red", "500");
        return csj;
    }

    /** A super red for heard as AppActivity asks for it, or a preload (bubbleShow). */
    private void superRed(AdManager csj, boolean preload) {
        csj.loadSuperRedRewardVideo(AppActivity.getInstance(), "超级红包", "red", "", "", preload ? null : heard, preload, false);
    }

    @Test
    public void aCsjRequestWhileItsPreloadLoadsPlaysThatAd() {
        AdManager csj = csj();
        superRed(csj, true);
        // This request comes while the preload still loads, and it plays that ad rather than
        // loading a second one.
        superRed(csj, false);
        settle();
        assertEquals(Arrays.asList("reward", "close 500"), heard.calls);
    }

    @Test
    public void aCsjRequestPlaysTheCachedTopOnAdAloneWhileTheNextOneLoads() {
        AdManager csj = csj();
        csj.setRewardVideoAds(Heard.ads("csj-red", 2));
        settle();
        // The refill after a CSJ reward: one TopOn ad is cached and the next one is loading.
        csj.loadRewardVideo(AppActivity.getInstance(), "", "", "", "", null, true, false);
        // Runs a single queued task, leaving one TopOn ad cached while the next is still loading.
        shadowOf(Looper.getMainLooper()).runOneTask();
        superRed(csj, false);
        settle();
        // The cached ad plays alone with close 0, one reward is counted and the loading dialog
        // closes.
        assertEquals(Arrays.asList("reward", "close 0"), heard.calls);
        assertEquals(1, (int) SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoQuickCsjRequestsWithOneCachedAdPlayItOnce() {
        AdManager csj = csj();
        superRed(csj, true);
        settle();
        // Two requests before settle share the one cached ad, and it plays only once.
        superRed(csj, false);
        superRed(csj, false);
        settle();
        assertEquals(Arrays.asList("reward", "close 500"), heard.calls);
    }

    @Test
    public void withoutARewardConfigTheCsjLoadingDialogCloses() {
        AdManager csj = csj();
        csj.setRewardVideoAds(Collections.emptyList());
        // An empty config fails at once, before settle, and the loading dialog is closed.
        superRed(csj, false);
        assertEquals(Collections.singletonList("fail"), heard.calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTimedOutLoadIsRetriedAndTheCallerHearsOnlyTheRetry() throws Exception {
        // One TopOn timeout; the retry plays and the game gets a single answer.
        ATRewardVideoAd.timeouts = 1;
        List<String> toGame = loadReward("reward-1");
        assertEquals(1, toGame.size());
        assertEquals("old_user_packet", new JSONObject(toGame.get(0)).getString("action"));
        // The same for CSJ: one timeout, then the retry is heard once as close 500.
        TTAdManager.rewardTimeouts = 1;
        superRed(csj(), false);
        settle();
        assertEquals(Arrays.asList("reward", "close 500"), heard.calls);
    }

    @Test
    public void overlappingPreloadsEachCacheTheirOwnAd() {
        ads.setRewardVideoAds(Heard.ads("reward-1", 1));
        Activity activity = AppActivity.getInstance();
        // Two preloads and a cache call overlap before settling, and each caches its own ad.
        ads.loadRewardVideo(activity, "", "", "", "", null, true, false);
        ads.cacheRewardVideo(activity, "home", "", "", "preload");
        ads.loadRewardVideo(activity, "", "", "", "", null, true, false);
        settle();
        for (int i = 0; i < 3; i++) {
            AdBridge.loadReward("1234", "level-3");
            settle();
        }
        // Each of the three loads got its own answer.
        assertEquals(3, toGame().size());
    }
}
