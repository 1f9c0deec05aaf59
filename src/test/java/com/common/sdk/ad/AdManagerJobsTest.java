/*
 * Exercises AdManager's public ad jobs directly on a plain Activity. Each test configures ad ids
 * and network fills through the Heard helpers, calls a load or show method and settles the main
 * looper. It then compares the callbacks recorded in heard.calls, the report fields read through
 * heard.last and the caches AdManager exposes. Private state of AdManager and of the SDK classes
 * is read by reflection to check configuration the public API does not return. Because settle
 * drains queued work, the order of loads and settles in each test decides which ad is cached,
 * queued or playing.
 */
package com.common.sdk.ad;

import static com.common.sdk.ad.Heard.ads;
import static com.common.sdk.ad.Heard.source;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.network.baidu.BaiduATCustomController;
import com.anythink.network.baidu.BaiduATInitManager;
import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.sigmob.SigmobATInitManager;
import com.anythink.network.sigmob.SigmobATRewardedVideoAdapter;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.sdk.AppCallbacksManager;
import com.common.sdk.WaterGameSDK;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.eventbus.PlayFullScreenVideoEvent;
import com.common.sdk.util.SPUtils;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.sigmob.windad.WindCustomController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testsupport.AppTest;

/**
 * Each public job of AdManager, called with an Activity as the game's side calls it, to the callback
 * of the listener it was given and its log lines, on the ad SDK stand-ins.
 */
public class AdManagerJobsTest extends AppTest {
    /**
     * Shared by all jobs of a test as listener and EventBus subscriber, so calls from several
     * requests append to one list in order.
     */
    private final Heard heard = new Heard();
    private Activity activity;
    private AdManager ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new instance rather than getInstance(), so this test's caches and settings are its
        // own.
        ads = new AdManager();
        EventBus.getDefault().register(heard);
    }

    @After
    public void tearDown() {
        // Clears the app callbacks a test set and the app id properties init reads, so the next
        // test starts without them.
        AppCallbacksManager.setAppCallbacks(null);
        System.clearProperty("csj.appId");
        System.clearProperty("taku.appId");
    }

    private static Object read(Object owner, String name) throws Exception {
        // A Class owner reads a static field (get with null); any other object reads the field of
        // that instance.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    /** The ad expires: it is no longer ready and reports no top ad info. */
    private static void expire(ATInterstitial ad) throws Exception {
        Field field = ATInterstitial.class.getDeclaredField("ad");
        field.setAccessible(true);
        // Only the held ad changes; the ATInterstitial object stays in any queue that holds it,
        // which is how an expired queued ad is made.
        field.set(ad, null);
    }

    private static List<String> adManagerLog() {
        // Messages logged under the AdManager tag, in logging order.
        return ShadowLog.getLogsForTag("AdManager").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private void initWithCsj() {
        // init reads the CSJ app id from this property; settle lets the queued start work finish.
        System.setProperty("csj.appId", "csj-app");
        ads.init(activity);
        settle();
    }

    @Test
    public void initStartsTheSdksWithoutTheAppListInstalledPackagesOrOaid() throws Exception {
        System.setProperty("taku.appId", "taku-app");
        initWithCsj();
        assertTrue(TTAdSdk.isSdkReady());
        assertTrue(adManagerLog().containsAll(Arrays.asList("start success", "init taku successstand-in")));
        // Each network's custom controller, wherever that SDK keeps it, must refuse app-list,
        // installed-package and OAID access.
        TTCustomController csj = (TTCustomController) read(read(TTAdSdk.class, "config"), "customController");
        TTCustomController topOnCsj = (TTCustomController) read(TTATInitManager.getInstance(), "customController");
        assertFalse(csj.alist() || topOnCsj.alist());
        BaiduATCustomController baidu = (BaiduATCustomController) read(BaiduATInitManager.getInstance(), "customController");
        assertFalse(baidu.getPermissionAppList() || baidu.getPermissionOAID());
        KSATCustomController ks = (KSATCustomController) read(KSATInitManager.getInstance(), "customController");
        assertFalse(ks.getKsCustomeController().canReadInstalledPackages());
        WindCustomController sigmob = (WindCustomController) read(SigmobATInitManager.getInstance(), "customController");
        assertFalse(sigmob.isCanUseAppList());
        assertEquals(false, read(GlobalSetting.class, "enableCollectAppInstallStatus"));
        assertEquals("taku-app", read(ATSDK.class, "appId"));

        // initTakuSdk reads the property again on each call, so a changed app id replaces the
        // first one.
        System.setProperty("taku.appId", "taku-app-2");
        ads.initTakuSdk(activity);
        assertEquals("taku-app-2", read(ATSDK.class, "appId"));
    }

    @Subscribe
    public void playFullScreenVideo(PlayFullScreenVideoEvent event) {
        // Answers the event as the game side does, playing full-1 after the reward with the scene
        // the event carries.
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", event.scene, heard, false);
    }

    @Test
    public void pastTheInterstitialCountARewardAsksForTheFullScreenVideoThatPlaysAfterIt() {
        // Registering the test routes PlayFullScreenVideoEvent to the handler above.
        EventBus.getDefault().register(this);
        WaterGameSDK.getInstance().setAppCallbacks(heard);
        ads.setRewardVideoAds(ads("reward-1", 1));
        // With an interstitial count of 1, the second reward passes it and asks for a full-screen
        // video; that video's own reward is the third one heard.
        ads.setInterstitialAdsTime(1);
        ads.setExposureSwitch(true);
        // 5 seconds of auto close is heard as auto close 5000; the full-screen close then cancels
        // it.
        ads.setFullScreenAutoCloseTime(5);
        // Ecpm is heard times 100: 12.34 closes as 1234 and 3 as 300.
        source("reward-1", 66, 12.34, null);
        source("full-1", 66, 3, null);
        for (int i = 0; i < 2; i++) {
            ads.loadRewardVideo(activity, "关卡", "level", "", "过关", heard, false, false);
            settle();
        }
        assertEquals(Arrays.asList("reward", "close 1234", "reward", "close 1234",
                "reward", "auto close 5000", "close 300", "cancel auto close"), heard.calls);
        // The full-screen show is reported with the mixed-interstitial referer.
        assertEquals("混出插屏", heard.last("advertising_show", "ad_trigger_referer"));
    }

    @Test
    public void interstitialsQueueUpPerIdAndARequestPlaysTheOldestQueuedOne() throws Exception {
        source("inter-1", 66, 5, null);
        // adRate 0 with preload true fills the inter-1 queue up to the count of 2 without playing
        // anything.
        ads.loadFullScreenVideoAd(activity, "inter-1", "插屏", "首页", "home", 0, 2, null, true);
        settle();
        List<ATInterstitial> queue = ads.cacheFullScreenMap.get("inter-1");
        assertEquals(2, queue.size());
        ATInterstitial oldest = queue.get(0);

        // A played request takes the queue head at once, before any settle, and the queue is
        // topped back up to 2 afterwards.
        ads.loadFullScreenVideoAd(activity, "inter-1", "插屏", "首页", "home", 100, 2, heard, false);
        assertFalse(queue.contains(oldest));
        settle();
        assertEquals(Arrays.asList("reward", "close 500"), heard.calls);
        // The preload mode value shows the played ad came from the queue.
        assertEquals("预加载", heard.last("advertising_show", "ad_mode"));
        assertEquals(2, queue.size());
        // A request that loses the draw (adRate 0) fails at once.
        ads.loadFullScreenVideoAd(activity, "inter-1", "插屏", "首页", "home", 0, 2, heard, false);
        assertEquals("fail", heard.calls.get(2));
        // One whose queued ad has expired by its show fails, and blocks no later request.
        expire(queue.get(0));
        ads.loadFullScreenVideoAd(activity, "inter-1", "插屏", "首页", "home", 100, 2, heard, false);
        settle();
        assertEquals(Arrays.asList("reward", "close 500", "fail", "fail"), heard.calls);
        // After the failed show nothing is marked as showing, so later requests are not blocked.
        assertFalse(ads.isShowing);
    }

    @Test
    public void aFullScreenRequestKeepsItsAdAndCallbacksWhileARequestOrAFailingPreloadComesIn() {
        source("full-1", 66, 3, null);
        Heard second = new Heard();
        // Two requests for full-1 arrive before either settles; the first keeps the ad and its
        // listener while the second fails.
        ads.loadFullScreenVideoAd(activity, "full-1", "插屏", "首页", "home", 100, 0, heard, false);
        ads.loadFullScreenVideoAd(activity, "full-1", "插屏", "首页", "home", 100, 0, second, false);
        // A failing empty-id preload must not touch the running request's ad or callbacks.
        ads.loadFullScreenVideoAd(activity, "", "插屏", "首页", "home", 0, 0, null, true);
        settle();
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", heard, false);
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", second, false);
        ads.loadFullScreenVideoAdAfterReward(activity, "", "插屏", "关卡", "level", "", null, true);
        settle();
        // Each pair yields reward and close 300 for heard, and a fail for second.
        assertEquals(Arrays.asList("reward", "close 300", "reward", "close 300"), heard.calls);
        assertEquals(Arrays.asList("fail", "fail"), second.calls);
    }

    @Test
    public void aFullScreenVideoAfterARewardFromTheCacheIsHeardAndAnExpiredOneFailsOrIsReplaced() throws Exception {
        ads.setRewardVideoAds(ads("reward-1", 1));
        source("full-1", 66, 3, null);
        // A listener-less preload fills the full-1 queue.
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", null, true);
        settle();
        List<ATInterstitial> queue = ads.cacheFullScreenMap.get("full-1");
        // Plays the queued ad and refills the queue.
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", heard, false);
        settle();
        // The refilled ad expires within the 500 ms before its show.
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", heard, false);
        // mTTFullScreenVideoAd is the ad waiting for its show; expiring it before settle makes
        // that show fail.
        expire(ads.mTTFullScreenVideoAd);
        settle();
        assertFalse(ads.isShowing);
        // A queued ad expired before the request: a fresh one plays.
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", null, true);
        settle();
        // The queue head expires before the request, so a fresh ad is loaded and played instead of
        // failing.
        expire(queue.get(0));
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", heard, false);
        settle();
        // Reward and close 300 from the queued play, fail from the ad expired while waiting, then
        // reward and close 300 from the fresh one.
        assertEquals(Arrays.asList("reward", "close 300", "fail", "reward", "close 300"), heard.calls);
    }

    @Test
    public void theCommonFullScreenVideoNeedsItsIdAndThenPlaysFresh() {
        // Before setCommonFullscreenAdInfo there is no id, so this call fails.
        ads.loadCommonFullScreenVideo(activity, "首页", "home", "返回", heard);
        ads.setCommonFullscreenAdInfo("common-1", "通用插屏", 1);
        source("common-1", 66, 2, null);
        // The common video loads fresh (the non-preload mode) and leaves one ad cached under its
        // id afterwards.
        ads.loadCommonFullScreenVideo(activity, "首页", "home", "返回", heard);
        settle();
        assertEquals(Arrays.asList("fail", "reward", "close 200"), heard.calls);
        assertEquals("非预加载", heard.last("advertising_show", "ad_mode"));
        assertEquals(1, ads.cacheFullScreenMap.get("common-1").size());
    }

    @Test
    public void aMixedAdCountsIntoTheMixTotals() {
        ads.setRewardVideoAds(ads("reward-1", 1));
        source("reward-1", 66, 12.34, null);
        // The mix totals add ecpm times 100 per show: 12.34 adds 1234 to the value total and 1 to
        // the count.
        ads.loadMixAd(activity, "提现", "uni-1", "2", "", 1, heard);
        settle();
        assertEquals(Arrays.asList("reward", "close 1234"), heard.calls);
        assertEquals(1234, (int) SPUtils.get("MixAdEcpmValueTotal", 0));
        assertEquals(1, (int) SPUtils.get("MixAdEcpmTimes", 0));
    }

    @Test
    public void theSuperRedRewardPlaysOnCsjOrTopOnAsChosen() {
        ads.setRewardVideoAds(ads("reward-1", 1));
        // The CSJ ecpm is a string and comes back unchanged as the show result and as close 800.
        TTAdSdk.setEcpm("reward-1", "800");
        source("reward-1", 66, 12.34, null);
        ads.setLoadCsjAd(true);
        ads.loadSuperRedRewardVideo(activity, "超级红包", "red", "consume", "bubble", heard, false, false);
        // The loading toast appears synchronously, before the ad has settled.
        assertEquals("正在加载视频，请稍候", ShadowToast.getTextOfLatestToast());
        settle();
        // This report field names the network that played: gromore on CSJ, taku on TopOn.
        assertEquals("gromore", heard.last("advertising_show", "ctm_field_8"));
        assertEquals("800", heard.last("advertising_show", "result"));

        ads.setLoadCsjAd(false);
        ads.loadSuperRedRewardVideo(activity, "超级红包", "red", "consume", "bubble", heard, false, false);
        settle();
        assertEquals(Arrays.asList("reward", "close 800", "reward", "close 1234"), heard.calls);
        assertEquals("taku", heard.last("advertising_show", "ctm_field_8"));
    }

    @Test
    public void aSplashPlaysOnTopOnOrCsjAndEachCloseRefillsTheCache() {
        FrameLayout container = new FrameLayout(activity);
        // No splash ids are set yet, so the listener hears no splash.
        ads.loadSplashAd(activity, "开屏", "splash", "启动", container, heard, false);
        ads.setSplashAds(ads("splash-1", 1));
        source("splash-1", 66, 1, null);
        ads.loadSplashAd(activity, "开屏", "splash", "启动", container, heard, false);
        settle();
        // The played splash refilled the cache with one TopOn ad.
        ATSplashAd cached = ads.cacheSplashAd.get(0).getToponSplashad();
        assertNotNull(cached);
        // This show takes the cached ad and refills with a different object, leaving one ad in the
        // cache.
        ads.loadSplashAd(activity, "开屏", "splash", "启动", container, heard, false);
        settle();
        assertEquals(Arrays.asList("no splash", "render", "dismiss", "render", "dismiss"), heard.calls);
        assertEquals(2, heard.count("advertising_show"));
        assertEquals(1, ads.cacheSplashAd.size());
        assertNotSame(cached, ads.cacheSplashAd.get(0).getToponSplashad());

        ads.setLoadCsjAd(true);
        TTAdSdk.setEcpm("splash-1", "150");
        // On CSJ the splash reports ecpm 150 and leaves the container empty after its dismiss.
        ads.loadSplashAd(activity, "开屏", "splash", "启动", container, heard, false);
        settle();
        // subList(5) skips the five calls of the TopOn shows above.
        assertEquals(Arrays.asList("render", "dismiss"), heard.calls.subList(5, heard.calls.size()));
        assertEquals("150", heard.last("advertising_show", "result"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aSplashPreloadStillLoadingWhenASplashIsAskedForTellsItsListenerNothing() {
        ads.setSplashAds(ads("splash-1", 1));
        FrameLayout container = new FrameLayout(activity);
        // For each network in turn the cache is cleared, a listener-less preload starts, and a
        // request arrives while it still loads.
        for (boolean csj : new boolean[] {false, true}) {
            ads.setLoadCsjAd(csj);
            ads.cacheSplashAd.clear();
            ads.loadSplashAd(activity, "开屏", "splash", "", null, null, true);
            ads.loadSplashAd(activity, "开屏", "splash", "启动", container, heard, false);
            settle();
        }
        // Only the request's listener hears render and dismiss, once per network.
        assertEquals(Arrays.asList("render", "dismiss", "render", "dismiss"), heard.calls);
    }

    @Test
    public void aFeedAdShowsInItsViewAndTheNextOneComesFromTheCache() {
        source("feed-1", 66, 2.5, null);
        // Loads one feed ad into the cache for the show below.
        ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 100, heard, false);
        settle();
        ATNativeAdView view = new ATNativeAdView(activity);
        // The show takes no listener; its report goes through EventBus, with ecpm 2.5 given as
        // 250.
        ads.showFeedAd(activity, view, "home", "feed-1", "信息流", "首页", "home");
        settle();
        assertEquals(1, view.getChildCount());
        assertEquals("250", heard.last("advertising_show", "result"));
        assertEquals("预加载", heard.last("advertising_fill", "ad_mode"));

        // After the first load's loaded, this adds loaded, the adRate 0 request adds fail, and the
        // two cases below add one more fail.
        ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 100, heard, false);
        ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 0, heard, false);
        // A request without fill fails; one without a listener loads all the same.
        ads.loadFeedAd(activity, "", "信息流", "首页", "home", 100, heard, false);
        ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 100, null, false);
        settle();
        assertEquals(Arrays.asList("loaded", "loaded", "fail", "fail"), heard.calls);
    }

    @Test
    public void feedLoadsRunningTogetherEachKeepTheirOwnAd() {
        source("feed-1", 66, 2.5, null);
        ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 100, heard, false);
        // A second, listener-less preload runs at the same time as the first load.
        ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 100, null, true);
        settle();
        for (int i = 0; i < 3; i++) {
            // Each show preloads the next ad, and the next request comes before that preload fills.
            ATNativeAdView view = new ATNativeAdView(activity);
            ads.showFeedAd(activity, view, "home", "feed-1", "信息流", "首页", "home");
            ads.loadFeedAd(activity, "feed-1", "信息流", "首页", "home", 100, heard, false);
            settle();
            // Every view gets exactly one ad, so loads running together never share or lose one.
            assertEquals(1, view.getChildCount());
        }
    }

    @Test
    public void feedAdsWithASizeAreKeptUntilTheCacheIsCleared() throws Exception {
        // Sized feed ads are kept under their position key; the empty id fails and stores nothing.
        ads.loadFeedAdWithSize(activity, "feed-2", "信息流", "首页", "home", "top", 100, 300, heard);
        ads.loadFeedAdWithSize(activity, "", "信息流", "首页", "home", "bottom", 100, 300, heard);
        settle();
        assertEquals(Arrays.asList("loaded", "fail"), heard.calls);
        // The map is read once, so clearAdCache has to empty this same map for the check below to
        // hold.
        Map<?, ?> feeds = (Map<?, ?>) read(ads, "feedAdMap");
        assertEquals(Collections.singleton("top"), feeds.keySet());
        ads.clearAdCache();
        assertTrue(feeds.isEmpty());
    }

    @Test
    public void aBannerIsCachedAndTakenFromTheCacheForItsShow() {
        FrameLayout container = new FrameLayout(activity);
        TTAdSdk.setEcpm("banner-1", "120");
        // A preload with adRate 0 caches the banner under its id without showing it.
        ads.loadBannerAdWithCache(activity, "banner-1", "横幅", "首页", "home", 0, container, heard, true);
        settle();
        TTNativeExpressAd cached = ads.cacheBannerMap.get("banner-1");
        assertNotNull(cached);
        // A request takes the cached banner synchronously: it becomes mBannerAd and the cache
        // empties before settle.
        ads.loadBannerAdWithCache(activity, "banner-1", "横幅", "首页", "home", 100, container, heard, false);
        assertSame(cached, ads.mBannerAd);
        assertTrue(ads.cacheBannerMap.isEmpty());
        settle();
        assertEquals(1, container.getChildCount());
        assertEquals("120", heard.last("advertising_show", "result"));
        // adRate 0 without preload fails, and so does an empty id.
        ads.loadBannerAdWithCache(activity, "banner-1", "横幅", "首页", "home", 0, container, heard, false);
        ads.loadBannerAdWithCache(activity, "", "横幅", "首页", "home", 100, container, heard, false);
        settle();
        // The successful banner show made no listener call, so only the two failures appear.
        assertEquals(Arrays.asList("fail", "fail"), heard.calls);
    }

    @Test
    public void dramaPlayersTellTheDramaListenersOfUnlocksAndPlays() {
        // Drama players need the SDK started first.
        initWithCsj();
        ads.setDramaListener(heard);
        ads.setDrawDramaListener(heard);
        // With this config the unlock goes through the drama listener, which hears unlock, then
        // play 7/3 for drama 7, episode 3, then completion.
        assertNotNull(ads.loadDramaDetail(7, 3, ads.createDJXDramaDetailConfig(2, 5)));
        settle();
        assertEquals(Arrays.asList("unlock", "play 7/3", "completion"), heard.calls);

        // The common unlock mode unlocks on its own and tells the drama listener nothing.
        assertNotNull(ads.loadDramaDetail(8, 4, ads.createDJXDrawDramaDetailConfig(1)));
        // The draw drama reports its play as 1/1 to the draw listener.
        assertNotNull(ads.loadDrawDrama());
        settle();
        assertEquals(Arrays.asList("unlock", "play 7/3", "completion", "play 1/1"), heard.calls);
        // unlockFlowEnd is logged once per unlock, in both unlock modes.
        assertEquals(2, Collections.frequency(adManagerLog(), "unlockFlowEnd"));
    }

    @Test
    public void theAdvertiserAndTheNetworkNameComeFromTheFillingNetwork() {
        Object[][] fills = {
                {8, new GDTATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "Demo", "desc", "立即下载"), "腾讯广告(优量汇)"},
                {22, new BaiduATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "desc"), "百度（Baidu）"},
                {28, new KSATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "desc", "立即下载"), "快手"},
                {29, new SigmobATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "desc"), "Sigmob"},
        };
        for (Object[] fill : fills) {
            LogBean bean = new LogBean("advertising_show");
            // Firm ids 8, 22, 28 and 29 each read the advertiser's app name and package from their
            // own adapter type.
            ads.setAdvertiserInfo(new ATAdInfo("source", (int) fill[0], "slot", 1, fill[1]), bean);
            assertEquals("Demo App", bean.getCtm_field_6());
            assertEquals("com.demo.app", bean.getCtm_field_7());
            assertEquals(fill[2], ads.getNetworkPlacementName((int) fill[0]));
        }
        // An unknown firm id gives an empty name.
        assertEquals("", ads.getNetworkPlacementName(1000));
    }
}
