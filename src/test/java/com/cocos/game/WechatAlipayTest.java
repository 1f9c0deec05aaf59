/*
 * Drives the game's WeChat and Alipay account flows end to end. Each test calls a static
 * CommonBridge method the way script code does and lets the main looper settle. It then checks the
 * requests the local backend received, the values saved through SPUtils, the scripts sent back to
 * the game and the toasts shown. The two subscriber methods collect posted log beans and bind
 * events into one shared list. A WeChat sign-in round trip is played by weChatAnswers, which must
 * run after wechatLogin has started the WeChat activity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.SPUtils;
import com.qmhjt.quanminhuajiantou.wxapi.WXEntryActivity;
import com.waterGame.bean.eventbus.BindWechatAccountSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import testsupport.Alipay;
import testsupport.AppTest;
import testsupport.WeChat;

/** WeChat and Alipay bind and sign-in, from the game's bridge calls against the backend stand-in. */
public class WechatAlipayTest extends AppTest {
    /**
     * Started fresh before every test and stopped after it, so received() holds only this test's
     * requests, with index 0 being the first one taken.
     */
    private BackendServer backend;
    /**
     * Kept so that the intent returning from WeChat can be delivered to this same activity with
     * newIntent.
     */
    private ActivityController<AppActivity> game;
    /**
     * Filled by the subscribers below in delivery order; it mixes LogBean and
     * BindWechatAccountSuccessEvent objects, so checks filter by type.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void launch() throws Exception {
        backend = new BackendServer().start();
        game = Robolectric.buildActivity(AppActivity.class).setup();
        // Registered only after setup, so events posted while the activity starts are not
        // collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Subscribe
    public void onLog(LogBean log) {
        events.add(log);
    }

    @Subscribe
    public void onBound(BindWechatAccountSuccessEvent event) {
        events.add(event);
    }

    private static void call(String method, String... args) throws Exception {
        // Addresses the bridge by class path and method name as script code does; settle then runs
        // the queued main-looper work, so callers can assert at once.
        CocosJavascriptJavaBridge.callStaticMethod("org/cocos2dx/javascript/CommonBridge", method, args);
        settle();
    }

    private List<String> paths() {
        // Request paths in arrival order, compared as a whole list to prove no extra request went
        // out.
        return backend.received().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private static String lastJs() {
        // The most recent script sent to the game; it throws on an empty list, so call it only
        // after a flow that must answer.
        return scriptsToJs().get(scriptsToJs().size() - 1);
    }

    private static String js(String callback, String arg) {
        // Builds the guarded call the game receives, e.g. js("aliBindCallback", "'failure'") gives
        // if(window['aliBindCallback']) { window['aliBindCallback']('failure'); }.
        return "if(window['" + callback + "']) { window['" + callback + "'](" + arg + "); }";
    }

    /** WeChat answers the sign-in; its WXEntryActivity brings the game (singleTask) back. */
    private void weChatAnswers(int errCode, String openId) {
        WeChat.login(errCode, openId);
        // The entry activity is built from the intent the login started, so the answer set up by
        // WeChat.login reaches it.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent back = shadowOf(app).getNextStartedActivity();
        // The entry activity must hand control back to AppActivity rather than just finishing.
        assertEquals(AppActivity.class.getName(), back.getComponent().getClassName());
        // AppActivity is singleTask, so the return arrives through newIntent instead of creating a
        // new instance.
        game.newIntent(back);
        settle();
    }

    @Test
    public void wechatLoginAnswerKeepsTheOpenIdAndTheGameGetsItsUser() throws Exception {
        call("wechatLogin", "trace-1");
        // errCode 0 is a granted answer: the open id is kept and the user is fetched with it as
        // open_id.
        weChatAnswers(0, "o-1");
        assertEquals("o-1", SPUtils.get("WechatOpenId", ""));
        assertEquals("/iap/app/iaa/user/gameUserInfo", backend.received().get(0).path);
        assertEquals("o-1", backend.received().get(0).params.get("open_id"));
        // The user reaches script as an object literal argument, not as a quoted string.
        assertTrue(lastJs().startsWith("if(window['loginCallback']) { window['loginCallback']({"));
        assertTrue(lastJs().contains("\"wxOpenId\":\"o-1\""));
        assertTrue(SPUtils.get("hasWechatLogin", false));
    }

    @Test
    public void withoutWechatTheLoginIsLoggedAndADeniedAnswerFetchesNoUser() throws Exception {
        // Without WeChat the call logs wechat_not_installed but still keeps the trace id for the
        // answer.
        call("wechatLogin", "trace-2");
        assertTrue(events.stream().anyMatch(e -> e instanceof LogBean && GetParamUtil.uploadLog((LogBean) e).contains("wechat_not_installed")));
        assertEquals("trace-2", SPUtils.get("WechatLoginTraceId", ""));
        // -4 is a denied answer: nothing is saved, no request goes out and no script is sent.
        weChatAnswers(-4, "o-2");
        assertEquals("", SPUtils.get("WechatOpenId", ""));
        assertTrue(backend.received().isEmpty());
        assertTrue(scriptsToJs().isEmpty());
    }

    @Test
    public void wechatBindOfAnAuthorizedUserAppliesTheBindAndTellsJs() throws Exception {
        // An open_id on the backend's user for this device makes the user authorized, so the bind
        // is applied at once.
        backend.user(GetParamUtil.getDeviceId()).put("open_id", "o-3");
        // The argument is stored verbatim as UserInfo before any request.
        call("wechatBind", "{\"userName\":\"player\"}");
        assertEquals("{\"userName\":\"player\"}", SPUtils.get("UserInfo", ""));
        assertEquals(Arrays.asList("/iap/app/hfbf/getOauthConfig", "/iap/app/iaa/welfare/bindApply"), paths());
        assertEquals("hfbf", backend.received().get(1).params.get("platform"));
        assertEquals("o-3", backend.user(GetParamUtil.getDeviceId()).get("wechatAccount"));
        // The callback argument is a JSON string passed as a quoted script string, hence the
        // double escaping.
        assertEquals(js("wechatBindCallback", "\"{\\\"bound\\\":true,\\\"platform\\\":\\\"hfbf\\\"}\""), lastJs());
        assertTrue(events.stream().anyMatch(e -> e instanceof BindWechatAccountSuccessEvent));
    }

    @Test
    public void wechatBindOfANewUserOpensTheMiniProgramAndAFailureShowsTheBusyToast() throws Exception {
        // With no open_id the user is new: only the OAuth config is fetched and the game gets no
        // script.
        call("wechatBind", "");
        assertEquals(Arrays.asList("/iap/app/hfbf/getOauthConfig"), paths());
        assertTrue(scriptsToJs().isEmpty());
        // With the backend down the config fetch fails and the busy toast is shown instead.
        backend.stop();
        call("wechatBind", "");
        assertEquals("网络繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatBindWeshiOfAGrantedUserAppliesTheBindForTheConfiguredProvider() throws Exception {
        // ServiceProvider 1 in the launch config, read by initFeature, switches the bind to the
        // wfsj paths and platform.
        SPUtils.put("FeatureBean", "{\"launchConfig\":{\"value\":\"{\\\"ServiceProvider\\\":1}\"}}");
        game.get().initFeature();
        backend.user(GetParamUtil.getDeviceId()).put("open_id", "o-4");
        call("wechatBindWeshi", "");
        assertEquals(Arrays.asList("/iap/app/wfsj/getOauthConfig", "/iap/app/iaa/welfare/bindApply"), paths());
        // For this provider the config request carries type 2.
        assertEquals("2", backend.received().get(0).params.get("type"));
        assertEquals("wfsj", backend.received().get(1).params.get("platform"));
        assertEquals(js("wechatBindCallback", "\"{\\\"bound\\\":true,\\\"platform\\\":\\\"wfsj\\\"}\""), lastJs());
    }

    @Test
    public void bindAliPayWithoutAlipayInstalledTellsJsItFailed() throws Exception {
        // The Alipay SDK takes a call in the clock's first 3 s for a repeat; a phone has been on longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        call("bindAliPay", "");
        // With Alipay missing, the game hears 'failure' and the not-installed toast shows.
        assertEquals(js("aliBindCallback", "'failure'"), lastJs());
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayResultsAnAuthCodeBindsOnTheBackendElseFailureWithTheReason() throws Exception {
        // Result 9000 with an auth code sends the code to the backend, which stores the account as
        // ali_ plus the code.
        Alipay.result(9000, "", "auth-5");
        settle();
        assertEquals("auth-5", backend.received().get(0).params.get("auth_code"));
        assertEquals("ali_auth-5", backend.user(GetParamUtil.getDeviceId()).get("aliAccount"));
        assertEquals(js("aliBindCallback", "'success'"), lastJs());

        // 9000 without an auth code counts as cancelled: failure is sent with the cancel toast,
        // and no request is made.
        Alipay.result(9000, "", "");
        assertEquals(js("aliBindCallback", "'failure'"), lastJs());
        assertEquals("用户取消了授权", ShadowToast.getTextOfLatestToast());
        // Any other status shows the result's own memo as the toast.
        Alipay.result(6001, "用户中途取消", "");
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
        // Only the first, code-bearing result reached the backend.
        assertEquals(1, backend.received().size());
    }
}
