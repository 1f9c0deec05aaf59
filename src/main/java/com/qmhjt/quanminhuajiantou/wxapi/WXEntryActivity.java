/*
 * Receives results from the WeChat SDK: onCreate hands the incoming intent to the SDK, which calls
 * onReq or onResp on this activity.
 */
package com.qmhjt.quanminhuajiantou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.game.AppActivity;
import com.common.sdk.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answers come back here. An allowed sign-in keeps the open id it carries under
 * "WechatOpenId"; then AppActivity (singleTask) is brought back, and its onNewIntent fetches the
 * game user and tells JS through loginCallback.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
        // Shows nothing itself and closes as soon as the intent is handled.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in response stores the open id; errors, cancels and other
        // response types skip it.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPUtils.put("WechatOpenId", resp.openId);
        }
        // AppActivity is started for every response, success or not, so the game screen returns
        // either way.
        startActivity(new Intent(this, AppActivity.class));
    }
}
