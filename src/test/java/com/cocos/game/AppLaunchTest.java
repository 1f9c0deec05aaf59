/*
 * Checks application start-up. On first creation the application stores today's date as the
 * install time and a new-user label. The launcher activity attaches its window, becomes
 * AppActivity's static instance and registers on the default EventBus. A static JS bridge call
 * comes back as a script sent to the engine, read as the last entry of scriptsToJs.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTest;

public class AppLaunchTest extends AppTest {

    @Test
    public void launchStartsTheAppAndTheGameActivity() {
        assertTrue(app instanceof MvpApplication);
        assertEquals(DateUtil.getTodayString(), SPUtils.get("appInstallTime", ""));
        assertEquals("新用户", SPUtils.get("appInstallTimeString", ""));
        ActivityController<AppActivity> launch = Robolectric.buildActivity(AppActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        assertTrue(launch.get().getWindow().getDecorView().isAttachedToWindow());
        assertEquals(launch.get(), AppActivity.getInstance());
        assertTrue(EventBus.getDefault().isRegistered(launch.get()));
    }

    @Test
    public void installTimeIsWrittenOnlyOnTheFirstStart() {
        // With an install date already stored, creating the application again keeps that date and
        // switches the label to the returning-user value.
        SPUtils.put("appInstallTime", "2020-01-01");
        ((MvpApplication) app).onCreate();
        assertEquals("2020-01-01", SPUtils.get("appInstallTime", ""));
        assertEquals("老用户", SPUtils.get("appInstallTimeString", ""));
    }

    @Test
    public void aBridgeCallFromJsReachesJsThroughTheEngine() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        SPUtils.put("EcpmTotal", 4200);
        // The bridge finds the class by its slash-separated path and the method by name, and the
        // stored 4200 must come back as the callback's argument.
        CocosJavascriptJavaBridge.callStaticMethod("org/cocos2dx/javascript/CommonBridge", "getEcpmTotal", "");
        assertEquals("if(window['getEcpmTotalCallback']) { window['getEcpmTotalCallback'](4200); }",
                scriptsToJs().get(scriptsToJs().size() - 1));
    }
}
