/*
 * Drives CJPayOuterAuthorizeActivity end to end under Robolectric. Each test opens the screen
 * through the router with a pay bean whose callback records requestCode:code, sets the pay
 * server's bind answer, and clicks views found by their visible text. It then checks the recorded
 * results and whether the screen finishes. Answers are set per path on CJPayNetworkManager and are
 * cleared after each test along with the general pay hook, so no test sees another's setup.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ttcjpaysdk.base.CJPayCallBackCenter;
import com.android.ttcjpaysdk.base.OuterPayBean;
import com.android.ttcjpaysdk.base.network.CJPayNetworkManager;
import com.android.ttcjpaysdk.base.service.annotation.CJPayRouterAPI;
import com.pangrowth.empay.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import presenter.OuterAuthorizePresenter;

import testsupport.AppTest;

public class CJPayOuterAuthorizeActivityTest extends AppTest {
    /** The bind content of a merchant that the pay server stand-in knows, and the panel it answers with. */
    private static final String MERCHANT = "{merchant_id:'1200001'}";
    private static final String BIND = "Agree and bind";
    /**
     * Each entry is requestCode:code from the bean's callback, such as 7:0 for a completed bind.
     */
    private final List<String> results = new ArrayList<>();

    @After
    public void tearDown() {
        CJPayNetworkManager.clearAnswers();
        CJPayCallBackCenter.getInstance().setGeneralPay(null);
    }

    /** Opens the screen through the router with an OuterPayBean, the pay server answering the bind as given. */
    private CJPayOuterAuthorizeActivity open(String bindContent, String bindAnswer) {
        // Set before the screen exists. A null answer reaches the presenter as a failed bind
        // request.
        CJPayNetworkManager.setAnswer(OuterAuthorizePresenter.BYTE_PAY_PATH, bindAnswer);
        OuterPayBean bean = new OuterPayBean(7, Collections.singletonMap("bind_content", bindContent),
                (requestCode, code, msg) -> results.add(requestCode + ":" + code));
        Application app = RuntimeEnvironment.getApplication();
        // Navigation only starts an activity. The test takes that intent, checks its target and
        // builds the screen from it, so the bean arrives as it would in the app.
        assertTrue(CJPayRouterAPI.build("/authorize/CJPayOuterAuthorizeActivity")
                .withSerializable("outer_pay_bean", bean).navigation(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CJPayOuterAuthorizeActivity.class.getName(), intent.getComponent().getClassName());
        CJPayOuterAuthorizeActivity activity =
                Robolectric.buildActivity(CJPayOuterAuthorizeActivity.class, intent).setup().get();
        // Idling the main looper runs whatever the screen posted while starting, before the test
        // looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for the first view whose text equals text exactly; returns null when none
     * does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View click(CJPayOuterAuthorizeActivity activity, String text) {
        // The text must be on screen, or the click fails with a NullPointerException. Idling
        // afterwards lets the click's work finish.
        View view = find(activity.getWindow().getDecorView(), text);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void confirmFinishesWithZeroWhenTheBindIsComplete() {
        CJPayOuterAuthorizeActivity activity = open(MERCHANT, "{code:'0',is_complete:true}");
        View panel = activity.getWindow().getDecorView();
        assertTrue(find(panel, "Bind your pay account to Demo Game").isShown());
        assertTrue(find(panel, "《Pay Service Agreement》《Privacy Policy》").isShown());
        click(activity, BIND);
        assertEquals(Arrays.asList("7:0"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redirectPaysThroughGeneralPayAndFinishesOnlyOnZeroOrMinusOne() {
        String[] answer = {"1"};
        List<Integer> types = new ArrayList<>();
        // The hook records the type it is called with and answers at once with the code the test
        // has chosen.
        CJPayCallBackCenter.getInstance().setGeneralPay((context, params, type, e1, e2, e3, source, hostInfo, cb) -> {
            types.add(type);
            cb.onResult(type, "{code:'" + answer[0] + "'}");
        });
        // Three screens bind to a redirect. General pay gets type 98 when is_redirect_url_lynx is
        // true and 99 when it is false. Code 1 leaves the screen open with no result, -1 finishes
        // it with 2, and 0 finishes it with 0.
        String redirect = "{code:'0',redirect_url:'sslocal://pay',is_redirect_url_lynx:";
        CJPayOuterAuthorizeActivity other = open(MERCHANT, redirect + "true}");
        click(other, BIND);
        assertFalse(other.isFinishing());
        answer[0] = "-1";
        CJPayOuterAuthorizeActivity failed = open(MERCHANT, redirect + "false}");
        click(failed, BIND);
        answer[0] = "0";
        CJPayOuterAuthorizeActivity paid = open(MERCHANT, redirect + "true}");
        click(paid, BIND);
        assertEquals(Arrays.asList(98, 99, 98), types);
        assertEquals(Arrays.asList("7:2", "7:0"), results);
        assertTrue(failed.isFinishing() && paid.isFinishing());
    }

    @Test
    public void failedBindWithAButtonShowsADialogWhoseButtonFinishesWithTwo() {
        CJPayOuterAuthorizeActivity activity =
                open(MERCHANT, "{code:'1',button_info:{main_title:'Sorry',page_desc:'Not now',button_desc:'OK'}}");
        View confirm = click(activity, BIND);
        // Once the failure dialog takes over, the confirm is no longer shown. The dialog's message
        // is page_desc, and its positive button reports 2 and closes the dialog.
        assertFalse(confirm.isShown());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not now", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("7:2"), results);
        assertTrue(activity.isFinishing() && !dialog.isShowing());
    }

    @Test
    public void failedBindWithoutAUsableButtonToastsAndStays() {
        CJPayOuterAuthorizeActivity activity = open(MERCHANT, "{code:'1',button_info:{main_title:'Sorry'}}");
        String network = activity.getString(R.string.cj_pay_network_exception);
        // A button_info without button_desc is not usable, so the failure toasts the network
        // message. A msg is toasted as it is, and a failed request toasts the network message
        // again. At the end the confirm is enabled and nothing has been reported.
        View confirm = click(activity, BIND);
        assertEquals(network, ShadowToast.getTextOfLatestToast());
        CJPayNetworkManager.setAnswer(OuterAuthorizePresenter.BYTE_PAY_PATH, "{code:'1',msg:'Busy'}");
        click(activity, BIND);
        assertEquals("Busy", ShadowToast.getTextOfLatestToast());
        CJPayNetworkManager.setAnswer(OuterAuthorizePresenter.BYTE_PAY_PATH, null);
        click(activity, BIND);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(network, ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isEnabled());
        assertTrue(results.isEmpty() && !activity.isFinishing());
    }

    @Test
    public void closeAndBackFinishWithOne() {
        // Neither screen binds, so no bind answer is needed; close and back both report 1.
        CJPayOuterAuthorizeActivity closed = open(MERCHANT, null);
        click(closed, "×");
        open(MERCHANT, null).onBackPressed();
        assertEquals(Arrays.asList("7:1", "7:1"), results);
        assertTrue(closed.isFinishing());
    }

    @Test
    public void failedAuthorizeShowsTheSingleButtonErrorWhoseOkFinishesWithTwo() {
        // The test expects the authorize for merchant 0 to fail, so no panel is built and the
        // one-button dialog appears; its OK reports 2.
        CJPayOuterAuthorizeActivity activity = open("{merchant_id:'0'}", null);
        assertEquals(null, find(activity.getWindow().getDecorView(), BIND));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("7:2"), results);
        assertTrue(activity.isFinishing());
        // With no authorize answer at all, the dialog shows the network message instead.
        CJPayNetworkManager.setAnswer(OuterAuthorizePresenter.AUTHORIZE_PATH, null);
        open(MERCHANT, null);
        assertEquals(activity.getString(R.string.cj_pay_network_exception),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
