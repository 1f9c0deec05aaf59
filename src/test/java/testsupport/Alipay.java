/*
 * Reaches AppActivity's private aliCallback by reflection and calls its onResult with the code,
 * the memo and a bundle holding the authorization code under "auth_code". The current AppActivity
 * must exist and have set that field, or the call fails with a NullPointerException.
 */
package testsupport;

import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.cocos.game.AppActivity;

import java.lang.reflect.Field;

/**
 * Plays Alipay's part (Alipay is not installed under Robolectric): its answer to AppActivity's
 * OpenAuthTask goes to the result handler the activity gives the SDK.
 */
public final class Alipay {
    public static void result(int code, String memo, String authCode) throws Exception {
        Field handler = AppActivity.class.getDeclaredField("aliCallback");
        handler.setAccessible(true);
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", authCode);
        ((OpenAuthTask.Callback) handler.get(AppActivity.getInstance())).onResult(code, memo, bundle);
    }
}
