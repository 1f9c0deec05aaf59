/*
 * Opens the question screen the way the game does, through the bridge's startSuggestion call, and
 * checks its list, its expandable answers and where its commit button leads. storeFeatures writes
 * the feature config that the screens read from preferences, so it must run before a screen opens;
 * SuggestionActivityTest reuses it. The commit button either opens the feedback form or shows an
 * authorization dialog. That dialog appears only when authorization is on and no account is bound,
 * and its button starts the binding chosen by paymentMethod. Only binding tests start a backend.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.SPUtils;
import com.google.gson.JsonObject;
import com.qmhjt.quanminhuajiantou.R;

import org.cocos2dx.javascript.CommonBridge;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import testsupport.AppTest;

public class QuestionAnswerActivityTest extends AppTest {
    private BackendServer backend;

    @After
    public void stopBackend() {
        // Not every test starts a server, so stopping is skipped when none was made.
        if (backend != null) {
            backend.stop();
        }
    }

    /** The server's feature config as the app stores it: the QA list and the launch switches. */
    static void storeFeatures(String launchConfig) {
        JsonObject features = new JsonObject();
        JsonObject rule = new JsonObject();
        // The rule's value is JSON inside a string, and its two qa entries become the two rows of
        // the list.
        rule.addProperty("value", "{\"qa\":[{\"title\":\"How to cash out?\",\"answer\":\"From the wallet.\"},"
                + "{\"title\":\"Why no ads?\",\"answer\":\"Try later.\"}]}");
        features.add("ruleConfig", rule);
        JsonObject launch = new JsonObject();
        // launchConfig is also JSON inside a string, carrying switches such as empowerSwitch,
        // paymentMethod and customerInstructions.
        launch.addProperty("value", launchConfig);
        features.add("launchConfig", launch);
        SPUtils.put("FeatureBean", features.toString());
    }

    private QuestionAnswerActivity openFromTheGame() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        CocosJavascriptJavaBridge.callStaticMethod("org/cocos2dx/javascript/CommonBridge", "startSuggestion", "");
        settle();
        // The bridge starts the screen through the application, so the intent is taken from the
        // application's shadow and then used to build the activity itself.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionAnswerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionAnswerActivity.class, started).setup().get();
    }

    @Test
    public void theGameOpensTheQuestionsAndATitleTapShowsOrHidesItsAnswer() throws Exception {
        storeFeatures("{}");
        QuestionAnswerActivity qa = openFromTheGame();
        RecyclerView list = qa.findViewById(R.id.rv_content);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // Answers start hidden. Tapping a title toggles only its own row, and a second tap hides
        // it again.
        assertEquals(View.GONE, first.findViewById(R.id.item_answer).getVisibility());
        first.findViewById(R.id.item_title).performClick();
        settle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_answer).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_answer).getVisibility());
        list.getChildAt(0).findViewById(R.id.item_title).performClick();
        settle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_answer).getVisibility());
        qa.findViewById(R.id.btn_back).performClick();
        assertTrue(qa.isFinishing());
    }

    @Test
    public void withoutAuthorizationTheButtonOpensTheFeedbackForm() throws Exception {
        storeFeatures("{\"empowerSwitch\":false}");
        QuestionAnswerActivity qa = openFromTheGame();
        // With empowerSwitch false the commit goes straight to the feedback form, and the question
        // screen closes.
        qa.findViewById(R.id.tv_commit).performClick();
        assertEquals(SuggestionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(qa.isFinishing());
    }

    /** The commit button with authorization on and no account bound: the dialog, then its button. */
    private QuestionAnswerActivity authorize(String launchConfig) throws Exception {
        storeFeatures(launchConfig);
        // A user with only a name has no bound account, which makes the commit show the dialog
        // instead of the form.
        CommonBridge.notifyUserInfo("{\"userName\":\"player\"}");
        QuestionAnswerActivity qa = openFromTheGame();
        qa.findViewById(R.id.tv_commit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts while the dialog shows; the form opens only after binding succeeds.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The Alipay SDK takes a call in the clock's first 3 s for a repeat; this clock starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        dialog.findViewById(R.id.tv_authorize).performClick();
        settle();
        return qa;
    }

    @Test
    public void anUnboundWechatAccountIsBoundThenTheRefreshedUserIsStoredAndTheFormOpens() throws Exception {
        backend = new BackendServer().start();
        // The server answers a bind for this device id with open_id "wx_open_1". The app stores it
        // as the account, asks JS to refresh its user info and then opens the form.
        backend.user(GetParamUtil.getDeviceId()).put("open_id", "wx_open_1");
        QuestionAnswerActivity qa = authorize("{\"empowerSwitch\":true,\"paymentMethod\":1}");
        assertEquals("wx_open_1", SPUtils.getUserInfo().getWechatAccount());
        assertTrue(scriptsToJs().toString().contains("onUpdateUserInfoRequested"));
        assertEquals(SuggestionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(qa.isFinishing());
    }

    @Test
    public void alipayBindingFailsWithoutTheAlipayApp() throws Exception {
        // paymentMethod 2 picks the Alipay binding. With that app absent, a toast shows, JS
        // receives 'failure', nothing starts and the question screen stays open.
        QuestionAnswerActivity qa = authorize("{\"empowerSwitch\":true,\"paymentMethod\":2}");
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals("if(window['aliBindCallback']) { window['aliBindCallback']('failure'); }", scriptsToJs().get(scriptsToJs().size() - 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(qa.isFinishing());
    }
}
