/*
 * Exercises AppActivity's bridge-driven features the way the game calls them. Each test invokes a
 * CommonBridge static method through its slash-separated class path with string arguments. It then
 * checks the dialog that is showing, the scripts listed by scriptsToJs() and the stored values.
 * Where an animation or a click has further effects, tests call settle() before checking them.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.common.sdk.WaterGameSDK;
import com.common.sdk.ad.AdManager;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.util.SPUtils;
import com.google.gson.Gson;
import com.qmhjt.quanminhuajiantou.R;

import org.cocos2dx.javascript.CommonBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import testsupport.AppTest;

/** AppActivity's dialogs and the small bridge calls, each from the game's bridge call. */
public class AppDialogsTest extends AppTest {
    private AppActivity activity;

    @Before
    public void launch() {
        // A resumed AppActivity exists before each call; the reward tests read its pocket and coin
        // lists.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void call(String method, String... args) throws Exception {
        // Every argument is a string, as the bridge receives it; the one test that needs a null
        // calls CommonBridge directly.
        CocosJavascriptJavaBridge.callStaticMethod("org/cocos2dx/javascript/CommonBridge", method, args);
    }

    private static String js(String callback, String arg) {
        // The exact script expected, which calls the callback only if the page defines it. For
        // example, js("cb", "777") gives if(window['cb']) { window['cb'](777); }.
        return "if(window['" + callback + "']) { window['" + callback + "'](" + arg + "); }";
    }

    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing, so a dismissed one reads as no
        // dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void rewardDialogShowsBothAmountsPlaysSoundAOnceAndTellsJsAfterSixSteps() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Records each data source handed to a MediaPlayer, so the list shows how often a sound
        // played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Amounts 12 and 0.3 are shown with a plus sign and one decimal, as +12.0 and +0.3.
        call("showRewardDialog", "12", "0.3", "0", "false", "0");
        Dialog dialog = shown();
        assertEquals("+12.0", text(dialog, R.id.E));
        assertEquals("+0.3", text(dialog, R.id.A));
        // The copies are taken before settle() because both lists are empty once the animation
        // ends, as the last assertion checks.
        List<View> flying = new ArrayList<>(activity.pocketList);
        flying.addAll(activity.coinsList);
        settle();
        // Each of the six steps flew its packet and its coin (shown, then gone at the end).
        for (View view : flying) {
            assertEquals(View.GONE, view.getVisibility());
        }
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.a)), played);
        assertEquals(Collections.singletonList(js("animationFinishCallback", "'animationFinish'")), scriptsToJs());
        assertTrue(activity.pocketList.isEmpty() && activity.coinsList.isEmpty());
    }

    @Test
    public void rewardDialogBranchesCoinsOnlyPacketOnlyAnimationOnlyAndNoAmounts() throws Exception {
        // A zero second amount hides one group of views and shows only the first amount. The next
        // call, with a zero first amount, hides the other group.
        call("showRewardDialog", "5", "0", "0", "false", "0");
        Dialog dialog = shown();
        assertEquals(View.GONE, visibility(dialog, R.id.d));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.b));
        assertEquals("+5.0", text(dialog, R.id.E));
        settle();

        call("showRewardDialog", "0", "2", "0", "false", "0");
        dialog = shown();
        assertEquals(View.GONE, visibility(dialog, R.id.b));
        assertEquals("+2.0", text(dialog, R.id.A));
        settle();

        // Animation only: no banner, marks or amounts.
        call("showRewardDialog", "3", "1", "0", "true", "0");
        dialog = shown();
        for (int id : new int[]{R.id.m, R.id.o, R.id.n, R.id.A, R.id.E}) {
            assertEquals(View.GONE, visibility(dialog, id));
        }
        settle();

        // Empty amounts: JS is told at once and nothing shows; zero amounts play both groups with no amounts.
        int told = scriptsToJs().size();
        call("showRewardDialog", "", "", "0", "false", "0");
        assertEquals(told + 1, scriptsToJs().size());
        assertNull(shown());
        call("showRewardDialog", "0", "0", "0", "false", "0");
        dialog = shown();
        assertEquals(View.VISIBLE, visibility(dialog, R.id.d));
        assertEquals(View.VISIBLE, visibility(dialog, R.id.b));
        assertEquals("", text(dialog, R.id.A) + text(dialog, R.id.E));
        settle();

        // A missing amount gives the zero reward, as an unparseable one does.
        CommonBridge.showRewardDialog(null, "2", "0", "false", "0");
        assertEquals("", text(shown(), R.id.A) + text(shown(), R.id.E));
    }

    @Test
    public void aSecondRewardDialogClosesTheFirstAndEachTellsJsOnce() throws Exception {
        call("showRewardDialog", "12", "0.3", "0", "false", "0");
        Dialog first = shown();
        // The second call dismisses the first dialog at once. After settle(), each dialog has sent
        // its own finish callback, giving two identical scripts.
        call("showRewardDialog", "5", "0", "0", "false", "0");
        Dialog second = shown();
        assertFalse(first.isShowing());
        settle();
        assertFalse(second.isShowing());
        assertEquals(Collections.nCopies(2, js("animationFinishCallback", "'animationFinish'")), scriptsToJs());
    }

    private static void launchConfig(String data) {
        // Gson turns data into a quoted, escaped JSON string, so launchConfig.value holds the
        // config as text inside the stored feature bean.
        SPUtils.put("FeatureBean", "{\"launchConfig\":{\"value\":" + new Gson().toJson(data) + "}}");
    }

    private static String update(String oldVersion, String link, String tip, boolean forced, int weight) {
        // VersionUpdate is an inner class of an inner class, so Java needs a FeatureListBean and a
        // LaunchConfig instance to create one.
        FeatureListBean.LaunchConfig.VersionUpdate update = new FeatureListBean().new LaunchConfig().new VersionUpdate();
        update.setOldVersion(oldVersion);
        update.setNewVersionLink(link);
        update.setUpgradeTip(tip);
        update.setForcedUpgradeSwitch(forced);
        update.setWeight(weight);
        return new Gson().toJson(update);
    }

    @Test
    public void updateDialogOfTheHeaviestEntryForThisVersionOpensItsLinkAndClosingLetsTheGameGoOn() throws Exception {
        // Two entries for 1.0.0 have weights 1 and 5, and one for 0.9.0 has weight 9. The test
        // treats 1.0.0 as this build's version, so the heaviest of its entries wins: tip b shows,
        // and the 0.9.0 entry's weight 9 does not count.
        launchConfig("{\"upgradeSwitch\":true,\"upgradeConfig\":[" + update("1.0.0", "https://dl.example/a.apk", "a", false, 1)
                + "," + update("1.0.0", "https://dl.example/b.apk", "b", false, 5)
                + "," + update("0.9.0", "https://dl.example/c.apk", "c", false, 9) + "]}");
        call("showUpdateDialog", "");
        Dialog dialog = shown();
        assertEquals("b", text(dialog, R.id.update_tip));
        dialog.findViewById(R.id.update_confirm).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://dl.example/b.apk", open.getDataString());
        // Opening the link does not tell JS; only closing the dialog does, after settle().
        assertTrue(scriptsToJs().isEmpty());
        dialog.findViewById(R.id.update_close).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList(js("checkUpdateCallback", "'success'")), scriptsToJs());
    }

    @Test
    public void updateSwitchOffOrNoEntryForThisVersionGoesOnAndAForcedUpdateCannotBeClosed() throws Exception {
        // A switched-off config and a config with no entry for 1.0.0 both show no dialog and send
        // the success callback, giving two scripts in all.
        launchConfig("{\"upgradeSwitch\":false,\"upgradeConfig\":[" + update("1.0.0", "l", "t", false, 1) + "]}");
        call("showUpdateDialog", "");
        launchConfig("{\"upgradeSwitch\":true,\"upgradeConfig\":[" + update("0.9.0", "l", "t", false, 1) + "]}");
        call("showUpdateDialog", "");
        assertNull(shown());
        assertEquals(2, scriptsToJs().size());
        assertEquals(js("checkUpdateCallback", "'success'"), scriptsToJs().get(1));

        launchConfig("{\"upgradeSwitch\":true,\"upgradeConfig\":[" + update("1.0.0", "l", "t", true, 1) + "]}");
        call("showUpdateDialog", "");
        Dialog dialog = shown();
        // A forced update hides the close button and turns off cancelling.
        assertEquals(View.GONE, visibility(dialog, R.id.update_close));
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void authenticationDialogClosableAsAskedAndAuthorizeStartsTheWechatBind() throws Exception {
        // The backend server is started first so the authorize click's request has somewhere to
        // go; its first received path is checked after settle().
        BackendServer backend = new BackendServer().start();
        call("showAuthentication", "false");
        // The argument alone decides whether the dialog can be cancelled.
        assertFalse(shadowOf(shown()).isCancelable());
        call("showAuthentication", "true");
        Dialog dialog = shown();
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_authorize).performClick();
        assertFalse(dialog.isShowing());
        settle();
        backend.stop();
        assertEquals("/iap/app/hfbf/getOauthConfig", backend.received().get(0).path);
    }

    @Test
    public void superRedPacketPlaysAMixedRewardVideoAndReportsItToJs() throws Exception {
        FeatureListBean.AdConfig.CommonCacheAd ad = new FeatureListBean.AdConfig.CommonCacheAd();
        ad.setAdid("super-1");
        ad.setNumber("1~100");
        AdManager.getInstance().setRewardVideoAds(Collections.singletonList(ad));
        ATSDK.setAdSource("super-1", new ATAdInfo("source-super-1", 15, "csj-slot", 12.34,
                new TTATRewardedVideoAdapter("Demo App", "Demo Co", "com.demo.app", "a demo", "立即下载")));
        // Arguments are strings, as they come from JS; the report is the JSON argument of the
        // first script sent.
        call("showSuperRedDialog", "8.88", "{}", "0.5");
        settle();
        String script = scriptsToJs().get(0);
        // In if(window['cb']) { window['cb'](x); }, the first ]( belongs to the call and the last
        // ) closes it, so the substring is exactly x.
        JSONObject report = new JSONObject(script.substring(script.indexOf("](") + 2, script.lastIndexOf(')')));
        assertEquals("super_red_packet", report.getString("action"));
        assertEquals("1234", report.getString("adUnitId"));
        assertEquals(1234, (int) SPUtils.get("MixAdEcpmValueTotal", 0));
    }

    @Test
    public void vibrateVibratesForTheGivenTime() throws Exception {
        call("vibrate", "300");
        // The vibrator shadow records the last vibration's duration, 300 ms as passed.
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void normalEcpmTotalGoesToJs() throws Exception {
        SPUtils.put("normalEcpmTotal", 777);
        call("getNormalEcpmTotal", "");
        // A stored int reaches JS unquoted, as the number argument 777.
        assertEquals(Collections.singletonList(js("getNormalEcpmTotalCallback", "777")), scriptsToJs());
    }

    @Test
    public void notifyUserInfoStoresTheUserAndAnEmptyOneKeepsIt() throws Exception {
        call("notifyUserInfo", "{\"userName\":\"player\"}");
        // The empty call comes second, so the stored JSON proves that it changed nothing.
        call("notifyUserInfo", "");
        assertEquals("{\"userName\":\"player\"}", SPUtils.get("UserInfo", ""));
    }

    @Test
    public void loginOffFinishesTheActivitiesAndEndsTheProcess() throws Exception {
        call("loginOff", "");
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill of this process instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void initSdkAfterAgreeStartsThePrivacySdks() throws Exception {
        call("initSDKAfterAgree", "");
        assertTrue(WaterGameSDK.getInstance().isPrivacyAgreed());
    }
}
