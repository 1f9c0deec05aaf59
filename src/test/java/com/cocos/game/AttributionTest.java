/*
 * Runs the attribution flow against a BackendServer started before each test. start() brings the
 * server up and sets ANDROID_ID before AppActivity is built, because clicks are registered under
 * that id. The app looks up the IP and then asks for attribution, retrying while the click is
 * pending. After enough tries it reads the monitor log instead. The result is stored as a
 * BaseInfoBean under "device_baseInfo" and handed to JS through a callback. paths() drops log
 * uploads so the request order can be compared exactly.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.common.sdk.bean.BaseInfoBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.SPUtils;

import org.cocos2dx.javascript.AdBridge;
import org.cocos2dx.javascript.CommonBridge;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import testsupport.AppTest;
import testsupport.Phone;

public class AttributionTest extends AppTest {
    private BackendServer backend;
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * pendingTries sets how many attribution answers come back pending before the click is given.
     * Per the tests below, 1 costs one extra request, and 4 leads to four requests and then the
     * monitor log.
     */
    private static BackendServer.Click click(int pendingTries) {
        BackendServer.Click click = new BackendServer.Click();
        click.utmSource = "toutiao";
        click.utmMedium = "feed";
        click.utmCampaign = "spring";
        click.csite = "10050";
        click.cid = "ad-7";
        click.promotionId = "0";
        click.projectId = "proj-3";
        click.callbackUrl = "https://cb.example/conv?callback=cb-42";
        click.pendingTries = pendingTries;
        return click;
    }

    private List<String> paths() {
        // Log uploads are filtered out so the expected lists hold only the lookup and attribution
        // requests.
        return backend.received().stream().map(r -> r.path).filter(path -> !path.equals("/log/upload")).collect(Collectors.toList());
    }

    private BaseInfoBean storedBaseInfo() {
        return JsonUtil.parseJsonWithGson(SPUtils.get("device_baseInfo", ""), BaseInfoBean.class);
    }

    @Test
    public void attributionGivesTheBaseInfoOfTheTrackUrlToJs() {
        // The cellular type set here must show up as "4G" in the stored network field.
        Phone.cellular(13);
        backend.addClick("android-1", click(0));
        CommonBridge.initAttrData("");
        settle();
        assertEquals(List.of("/user/geo/ipInfo", "/sdk/app/attribution"), paths());
        BaseInfoBean info = storedBaseInfo();
        assertEquals("toutiao", info.getUtm_source());
        assertEquals("spring", info.getFirst_utm_campaign());
        // The click's csite code is stored as a site name, the same mapping that
        // siteIdsMapToSiteNames checks.
        assertEquals("西瓜视频", info.getCSITE());
        assertEquals("https://cb.example/conv?callback=cb-42", info.getChannel_click_id());
        assertEquals("127.0.0.1", info.getIp());
        assertEquals("4G", info.getNetwork());
        // A promotion id of "0" falls back to the campaign id of the monitor log, empty here.
        assertEquals("", info.getChannel_campaign_id());
        // JS receives exactly the stored JSON, so what JS sees and what preferences hold are the
        // same text.
        assertEquals("if(window['InitAttrCallback']) { window['InitAttrCallback'](" + SPUtils.get("device_baseInfo", "") + "); }",
                scriptsToJs().get(scriptsToJs().size() - 1));
    }

    @Test
    public void aRetriedCodeSucceedsOnTheNextTry() {
        backend.addClick("android-1", click(1));
        // AdBridge has its own initAttrData entry point; one pending answer adds exactly one
        // attribution request before utm_medium is stored.
        AdBridge.initAttrData("");
        settle();
        assertEquals(List.of("/user/geo/ipInfo", "/sdk/app/attribution", "/sdk/app/attribution"), paths());
        assertEquals("feed", storedBaseInfo().getUtm_medium());
    }

    @Test
    public void afterThreeRetriesTheMonitorLogGivesTheBaseInfo() {
        Phone.cellular(13);
        backend.addClick("android-1", click(4));
        CommonBridge.initAttrData("");
        settle();
        List<String> paths = paths();
        // Four attribution requests, the first plus three retries, are made before the monitor log
        // is asked for.
        assertEquals(4, paths.stream().filter("/sdk/app/attribution"::equals).count());
        BackendServer.Received monitor = backend.received().stream()
                .filter(r -> r.path.equals("/monitor/app/log/getMonitorLog")).findFirst().get();
        // The monitor request carries the IP from the lookup and an oaid key, whose value is not
        // checked.
        assertEquals("127.0.0.1", monitor.params.get("ip"));
        assertTrue(monitor.params.containsKey("oaid"));
        BaseInfoBean info = storedBaseInfo();
        assertEquals("toutiao", info.getUtm_source());
        assertEquals("西瓜视频", info.getCSITE());
        // On the monitor-log path, the click's project id lands in the adgroup field.
        assertEquals("proj-3", info.getChannel_adgroup_id());
        assertEquals("4G", info.getNetwork());
        assertTrue(scriptsToJs().get(scriptsToJs().size() - 1).contains("InitAttrCallback"));
    }

    @Test
    public void siteIdsMapToSiteNames() {
        assertEquals("今日头条", activity.getSiteString("10000"));
        assertEquals("西瓜视频", activity.getSiteString("10001"));
        assertEquals("抖音", activity.getSiteString("40050"));
        assertEquals("番茄小说", activity.getSiteString("26050"));
        // "90000" maps to the same name as "10000". Ids without a mapping, numeric or not, come
        // back unchanged.
        assertEquals("今日头条", activity.getSiteString("90000"));
        assertEquals("穿山甲开屏广告", activity.getSiteString("800000000"));
        assertEquals("搜索", activity.getSiteString("38016"));
        assertEquals("50000", activity.getSiteString("50000"));
        assertEquals("abc", activity.getSiteString("abc"));
    }

    @Test
    public void logLinesWaitForTheMonitorLogThenUpload() {
        EventBus.getDefault().post(new LogBean("page_show"));
        settle();
        // A line posted before attribution is held on the device, so nothing reaches the server
        // until initAttrData has run.
        assertTrue(backend.logs.isEmpty());
        CommonBridge.initAttrData("");
        settle();
        // The held lines and those of the attribution go out at once, so they may arrive in any order.
        assertTrue(backend.logs.stream().anyMatch(line -> line.contains("\"event\":\"page_show\"")));
        // Once the held lines have gone out, later lines upload without waiting.
        EventBus.getDefault().post(new LogBean("ad_click"));
        settle();
        assertTrue(backend.logs.stream().anyMatch(line -> line.contains("\"event\":\"ad_click\"")));
    }

    @Test
    public void baseInfoAndAttributesReachJs() {
        backend.addClick("android-1", click(0));
        CommonBridge.initAttrData("");
        settle();
        // The argument is a date-time; only its date part is stored as userCreateTime and sent to
        // JS as user_create_time.
        CommonBridge.getBaseInfoData("2026-12-16 10:20:30");
        assertEquals("2026-12-16", SPUtils.get("userCreateTime", ""));
        String baseInfo = scriptsToJs().get(scriptsToJs().size() - 1);
        assertTrue(baseInfo, baseInfo.startsWith("if(window['getBaseInfoDataCallback']) { window['getBaseInfoDataCallback']({"));
        assertTrue(baseInfo.contains("\"user_create_time\":\"2026-12-16\""));
        // getAttrData reads back the stored attribution, so it must follow initAttrData for
        // utm_source to be present.
        CommonBridge.getAttrData("");
        String attributes = scriptsToJs().get(scriptsToJs().size() - 1);
        assertTrue(attributes, attributes.contains("getAttrDataCallback") && attributes.contains("\"utm_source\":\"toutiao\""));
        // Attribution leaves the install date set at application start untouched.
        assertEquals(DateUtil.getTodayString(), SPUtils.get("appInstallTime", ""));
    }
}
