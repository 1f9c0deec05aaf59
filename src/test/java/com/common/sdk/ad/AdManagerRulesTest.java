/*
 * Tests AdManager's ad-serving rules under Robolectric. Each test starts with a fresh AdManager
 * that has one reward-video placement, filled by the Demo adapter at eCPM 12.34. It then drives
 * loads through a live activity and calls settle() so the queued work runs. Finally it checks the
 * ordered callbacks and the LogBean lines that Heard recorded from the default EventBus. The block
 * test also registers the test itself, so a log line can swap the advertiser behind the next fill.
 */
package com.common.sdk.ad;

import static com.common.sdk.ad.Heard.ads;
import static com.common.sdk.ad.Heard.source;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.ad.VideoRewardCacheBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import testsupport.AppTest;

/**
 * The rules AdManager's jobs rest on: daily and interval limits, the block switch, cache sizes and
 * the full-screen close time per ad network.
 */
public class AdManagerRulesTest extends AppTest {
    /**
     * DEMO and OTHER differ in app name, company and package, so a log line's ad_title or
     * ctm_field_6 shows which advertiser it names.
     */
    private static final Object DEMO = new TTATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "", "");
    private static final Object OTHER = new TTATRewardedVideoAdapter("Other App", "Other Co", "com.other.app", "", "");
    /**
     * JUnit builds a new test instance for each method, so every test starts with empty calls and
     * logs.
     */
    private final Heard heard = new Heard();
    /**
     * How many destroy_thesame lines onBlocked has already acted on; comparing it with heard's
     * count makes each new block line swap the source once.
     */
    private long blocks;
    private Activity activity;
    private AdManager ads;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so AdManager gets a running
        // activity to show ads in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new AdManager();
        ads.setRewardVideoAds(ads("reward-1", 1));
        // onAdClose later reports this fill's eCPM as "1234", which is 12.34 times 100.
        source("reward-1", 15, 12.34, DEMO);
        // Heard is registered before any load, so it sees every log line the tests produce.
        EventBus.getDefault().register(heard);
    }

    private void loadReward() {
        ads.loadRewardVideo(activity, "关卡", "level", "", "过关", heard, false, false);
        // Without settle() the reward and close callbacks would not have reached heard before the
        // next load or assertion runs.
        settle();
    }

    @Test
    public void aRewardedHighPaidCloseSkipsToAnotherVideoUpToTheDailyLimit() {
        FeatureListBean.LaunchConfig.AutomaticConfig always = new FeatureListBean().new LaunchConfig().new AutomaticConfig();
        always.setTimes(100);
        always.setProbability(100);
        always.setLimitTimes(10);
        ads.setAutomaticConfig(Collections.singletonList(always));
        ads.setAutomaticSkipSwitch(true);
        // The fill's 1234 is above the incentive eCPM of 1000 set next. The daily limit of 1 set
        // here, not limitTimes, is what keeps the second load from skipping.
        ads.setAutomaticDailyLimit(1);
        ads.setIncentiveEcpm(1000);
        ads.setAutomaticallySkipCopywriting("为你换了一个视频");
        loadReward();
        // The skip copywriting shows as the latest toast, so the first load did skip to another
        // video.
        assertEquals("为你换了一个视频", ShadowToast.getTextOfLatestToast());
        loadReward();
        // The first close plays a second video before the game hears it; today's one skip is then used.
        assertEquals(Arrays.asList("reward", "reward", "close 1234", "reward", "close 1234"), heard.calls);
    }

    @Subscribe
    public void onBlocked(LogBean log) {
        // Runs on every log line but acts only when heard has counted more destroy_thesame lines
        // than blocks.
        if (heard.count("destroy_thesame") > blocks) {
            blocks++;
            // The next fill comes from the other advertiser.
            boolean demo = "Demo Co".equals(heard.last("destroy_thesame", "ad_title"));
            // For example, the first block names Demo Co, so the source becomes OTHER. A later
            // block naming Other Co turns it back to DEMO.
            source("reward-1", 15, 12.34, demo ? OTHER : DEMO);
        }
    }

    @Test
    public void withTheBlockSwitchAFillFromTheLastAdvertiserWithinTheBlockTimeIsLoadedAgain() {
        EventBus.getDefault().register(this);
        ads.setAdBlockSwitch(true);
        ads.setAdBlockTime(60);
        loadReward();
        loadReward();
        // Each show's refill first drew the advertiser just shown: Demo, then Other.
        assertEquals(2, heard.count("destroy_thesame"));
        // The first show was Demo and its refill from Demo was blocked. The second show was the
        // Other fill cached after that, and its refill from Other was blocked too.
        assertEquals("Other Co", heard.last("destroy_thesame", "ad_title"));
        // The Demo fill swapped in after the second block was never shown, so the last show still
        // names Other App.
        assertEquals("Other App", heard.last("advertising_show", "ctm_field_6"));
    }

    @Test
    public void aCachedRewardVideoOlderThanHalfAnHourIsReplaced() {
        ads.cacheRewardVideo(activity, "首页", "home", "", "预加载");
        settle();
        VideoRewardCacheBean stale = ads.cacheRewardAd.get(0);
        // Ages the cached entry by 31 * 60 * 1000 = 1,860,000 ms, which is one minute past the
        // half hour.
        stale.setCacheTime(stale.getCacheTime() - 31 * 60 * 1000);
        ads.cacheRewardVideo(activity, "首页", "home", "", "预加载");
        settle();
        // The count stays at 1, so the aged entry was dropped and replaced rather than joined by a
        // second one.
        assertEquals(1, ads.cacheRewardAd.size());
        assertNotSame(stale, ads.cacheRewardAd.get(0));

        // Gives the fresh entry the same aged time, so it is past the half hour too. The show is
        // then logged with the ad_mode 非预加载, not taken from the cache.
        ads.cacheRewardAd.get(0).setCacheTime(stale.getCacheTime());
        loadReward();
        assertEquals(Arrays.asList("reward", "close 1234"), heard.calls);
        assertEquals("非预加载", heard.last("advertising_show", "ad_mode"));
    }

    @Test
    public void cacheOnlyLoadsStopAtTheirCacheSize() {
        // An advance number of 2 is the cache size the splash loads stop at.
        ads.setSplashAds(ads("splash-1", 2));
        // Two loads in a row each cache their own ad; a third stops at the cache size.
        ads.loadSplashAd(activity, "开屏", "splash", "", null, null, true);
        ads.loadSplashAd(activity, "开屏", "splash", "", null, null, true);
        settle();
        ads.loadSplashAd(activity, "开屏", "splash", "", null, null, true);
        settle();
        assertEquals(2, ads.cacheSplashAd.size());
        // The two entries hold different splash objects, so each load cached its own fill.
        assertNotSame(ads.cacheSplashAd.get(0).getToponSplashad(), ads.cacheSplashAd.get(1).getToponSplashad());
        // The full-screen video after a reward keeps as many as the reward videos do.
        ads.setRewardVideoAds(ads("reward-1", 3));
        ads.loadFullScreenVideoAdAfterReward(activity, "full-1", "插屏", "关卡", "level", "", null, true);
        settle();
        // The full-screen cache is keyed by the id given to loadFullScreenVideoAdAfterReward.
        assertEquals(3, ads.cacheFullScreenMap.get("full-1").size());
    }

    @Test
    public void theFullScreenCloseTimeIsRandomInTheRangeOfTheAdNetwork() {
        ads.setFullScreenAutoCloseTime(5);
        // No RandomTimeConfig is set yet, so every id gets the fixed 5. A delta of 0 demands exact
        // equality.
        assertEquals(5, ads.getRandomTime(15), 0);
        FeatureListBean.LaunchConfig.RandomTimeConfig ranges = new FeatureListBean().new LaunchConfig().new RandomTimeConfig();
        ranges.setCsj("2-4");
        ranges.setGdt("7");
        ranges.setKs("a-8");
        ads.setRandomTimeConfig(ranges);
        // One draw is checked only against the bounds, and the assertion takes 2 and 4 as
        // inclusive.
        double csj = ads.getRandomTime(15);
        assertTrue(csj >= 2 && csj <= 4);
        // No range, an unreadable one, or a network without one: the fixed time.
        assertEquals(5, ads.getRandomTime(8), 0);
        assertEquals(5, ads.getRandomTime(28), 0);
        assertEquals(5, ads.getRandomTime(22), 0);
    }
}
