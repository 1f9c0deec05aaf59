/*
 * login() builds the sign-in response, with a code made from the open id (e.g. "o1" gives
 * "code-o1") and a fixed state. It writes the response into a Bundle with the SDK's own toBundle,
 * then sends it to this app's package through MMessageActV2.
 */
package testsupport;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat's part (WeChat is not installed under Robolectric): its answer to the sign-in request
 * goes to the app's WXEntryActivity through the SDK's own message channel, as WeChat sends it. The
 * activity start is left for the caller to run.
 */
public final class WeChat {
    public static void login(int errCode, String openId) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.openId = openId;
        resp.code = "code-" + openId;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }
}
