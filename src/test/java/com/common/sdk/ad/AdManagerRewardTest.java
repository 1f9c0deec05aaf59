package com.common.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.AppTest;

/**
 * A reward video from loadRewardVideo to what the game is told, with the listener AdBridge.loadReward
 * gives (AdBridge itself waits for the engine stand-ins), and the rules the reward rests on.
 */
public class AdManagerRewardTest extends AppTest {
    private final List<String> toGame = new ArrayList<>();
    private final List<LogBean> logs = new ArrayList<>();
    private Activity activity;
    private AdManager ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = withRewardAd("reward-1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        ATRewardVideoAd.closeBeforeReward = false;
    }

    @Subscribe
    public void onLog(LogBean log) {
        logs.add(log);
    }

    private static AdManager withRewardAd(String adId) {
        FeatureListBean.AdConfig.CommonCacheAd ad = new FeatureListBean.AdConfig.CommonCacheAd();
        ad.setAdid(adId);
        ad.setNumber("1~100");
        ad.setAdvancenumber(2);
        AdManager manager = new AdManager();
        manager.setRewardVideoAds(Collections.singletonList(ad));
        return manager;
    }

    private static void source(String adId, double ecpm) {
        ATSDK.setAdSource(adId, new ATAdInfo("source-" + adId, 15, "csj-slot", ecpm,
                new TTATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "a demo", "立即下载")));
    }

    /** As AdBridge.loadReward calls it, with the answers AdBridge sends to the game. */
    private void loadReward(AdManager manager, String adUnitId) {
        boolean[] rewarded = {false};
        manager.loadRewardVideo(activity, "level-3", "", "", adUnitId, new AdManager.CommonAdListener() {
            @Override
            public void loadFailure(String msg) {
                toGame.add("load_fail");
            }

            @Override
            public void onAdClose(String ecpm, String hashId) {
                toGame.add(rewarded[0] ? GetParamUtil.GetReportActionParamString("old_user_packet", ecpm, hashId) : "user_close");
            }

            @Override
            public void onRewardArrived() {
                rewarded[0] = true;
            }
        }, false, false, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardArrivesAndTheCloseReportsTheAdToTheGame() throws Exception {
        source("reward-1", 12.34);
        loadReward(ads, "reward-1");

        assertEquals(1, toGame.size());
        JSONObject report = new JSONObject(toGame.get(0));
        assertEquals("old_user_packet", report.getString("action"));
        assertEquals("1234", report.getString("adUnitId"));
        assertTrue(report.getString("rewardLogicId").matches("[0-9a-f]{32}"));
        assertEquals(1, (int) SPUtils.get(DateUtil.getTodayString() + "todayRewardTimes", 0));
        // The advertiser comes out of the CSJ adapter, and the cache is refilled for the next show.
        assertTrue(logs.stream().anyMatch(l -> "Demo App".equals(l.getCtm_field_6())
                && "Demo Co".equals(l.getCtm_field_5()) && "com.demo.app".equals(l.getCtm_field_7())));
        assertEquals(2, ads.cacheRewardAd.size());
    }

    @Test
    public void aCloseWithoutRewardAndAFailedLoadTellTheGame() {
        ATRewardVideoAd.closeBeforeReward = true;
        loadReward(ads, "reward-1");
        loadReward(withRewardAd(""), "");
        assertEquals(Arrays.asList("user_close", "load_fail"), toGame);
    }

    @Test
    public void theDailyLimitStopsLoadsWithItsTips() {
        ads.setTodayRewardTimes(1);
        ads.setRewardLimitTips("今天的视频看完了");
        loadReward(ads, "reward-1");
        loadReward(ads, "reward-1");
        assertEquals(1, toGame.size());
        assertEquals("今天的视频看完了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ecpmTotalsAddEveryShowAndTheNormalTotalLeavesOutliersOut() {
        source("reward-1", 12.34);
        loadReward(ads, "reward-1");
        source("reward-2", 5000);
        loadReward(withRewardAd("reward-2"), "reward-2");
        assertEquals(501234, (int) SPUtils.get("EcpmTotal", 0));
        assertEquals(1234, (int) SPUtils.get("normalEcpmTotal", 0));
        assertEquals(2, (int) SPUtils.get("EcpmTimes", 0));
    }

    @Test
    public void checkReloadFollowsTheFirstConfigCoveringTheRewardCountUpToItsDailyLimit() {
        FeatureListBean.LaunchConfig launch = new FeatureListBean().new LaunchConfig();
        FeatureListBean.LaunchConfig.AutomaticConfig never = launch.new AutomaticConfig();
        never.setTimes(1);
        never.setProbability(0);
        FeatureListBean.LaunchConfig.AutomaticConfig always = launch.new AutomaticConfig();
        always.setTimes(5);
        always.setProbability(100);
        always.setLimitTimes(1);
        assertEquals(false, ads.checkReload());
        ads.setAutomaticConfig(Arrays.asList(never, always));
        assertEquals(false, ads.checkReload());
        SPUtils.put("rewardTimes", 3);
        assertEquals(true, ads.checkReload());
        assertEquals(false, ads.checkReload());
        SPUtils.put("rewardTimes", 6);
        assertEquals(false, ads.checkReload());
    }

    @Test
    public void aPreloadedAdIsCachedOnceAndPlaysForTheNextLoad() throws Exception {
        source("reward-1", 1);
        ads.cacheRewardVideo(activity, "home", "", "", "preload");
        shadowOf(Looper.getMainLooper()).idle();
        ads.cacheRewardVideo(activity, "home", "", "", "preload");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ads.cacheRewardAd.size());

        source("reward-1", 2);
        loadReward(ads, "reward-1");
        JSONObject report = new JSONObject(toGame.get(0));
        assertEquals("100", report.getString("adUnitId"));
        assertTrue(report.getString("rewardLogicId").matches("[0-9a-f]{32}"));
    }
}
