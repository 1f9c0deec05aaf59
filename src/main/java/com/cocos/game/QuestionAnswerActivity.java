/*
 * Shows a question-and-answer list built from the feature config saved in SPUtils and lets each
 * answer be folded open or shut. The commit button leads to SuggestionActivity, either directly
 * or, when the config turns authorization on, only once a WeChat or Alipay account (chosen by
 * paymentMethod) is bound to the saved user. Binding runs asynchronously: WeChat completion
 * arrives as a BindWechatAccountSuccessEvent over EventBus, Alipay completion through aliCallback,
 * and both end in getUserInfo. getUserInfo caches the refreshed user, notifies the JavaScript side
 * and moves on. The activity registers with EventBus and raises the app-wide alive flag in
 * onCreate, and undoes both in onDestroy.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.sdk.config.ApiConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.common.sdk.bean.FeatureListBean;
import com.common.sdk.bean.GetWechatBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.bean.UserInfoBean;
import com.common.sdk.bean.eventbus.BindWechatSuccessEvent;
import com.common.sdk.network.HttpCallback;
import com.common.sdk.network.HttpProxy;
import com.common.sdk.util.DateUtil;
import com.common.sdk.util.GetParamUtil;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.SPUtils;
import com.common.sdk.util.ToastUtil;
import com.qmhjt.quanminhuajiantou.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.waterGame.bean.eventbus.BindWechatAccountSuccessEvent;
import com.waterGame.bean.eventbus.QaBean;
import com.waterGame.util.FullScreenDialog;
import com.waterGame.util.QaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.cocos2dx.javascript.CommonBridge;

import com.alipay.sdk.app.OpenAuthTask;

public class QuestionAnswerActivity extends Activity {
    Context mContext;
    List<QaBean> dataList;
    QaAdapter qaAdapter;

    RecyclerView mRvContent;
    TextView mTvCommit;

    /**
     * Filled from the launch config in onCreate. It stays false when that config is missing or
     * unreadable, so the commit button then skips the account check.
     */
    boolean shouldAuth;
    int paymentMethod = 1; //支付方式：1=微信,2=支付宝

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any bind flow starts, because the WeChat result only
        // comes back through the BindWechatSuccess subscriber.
        EventBus.getDefault().register(this);

        // An empty saved string makes Gson return null. The next getLaunchConfig call then throws,
        // and the catch below leaves every default in place.
        String featureBean = SPUtils.get("FeatureBean", "");
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBean, FeatureListBean.class);

        MvpApplication.getInstance().setQaActivityIsAlive(true);

        // The fields are assigned one after another inside the try. If a later step throws, the
        // values already read are kept and the rest keep their defaults.
        boolean screenshotSwitch = false;
        try {
            String jsonString = featureListBean.getLaunchConfig().getValue();
            FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(jsonString, FeatureListBean.LaunchConfig.Data.class);
            screenshotSwitch = data.isScreenshotSwitch();

            shouldAuth = data.isEmpowerSwitch();

            paymentMethod = data.getPaymentMethod();

        } catch (Exception e) {
            //do nothing
        }

        // Screenshots are blocked unless the config explicitly allows them. An unreadable config
        // therefore also blocks them, because screenshotSwitch stays false.
        if (!screenshotSwitch) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_question_answer);
        mContext = this;


        // initView must run before initData, because initData attaches the adapter to mRvContent,
        // which initView looks up.
        initView();

        initData();

    }

    View authenticationView;
    FullScreenDialog authenticationAlertDialog;

    /**
     * Reads the QA entries from the rule config and wraps each title and answer pair in a QaBean.
     * If the config is missing or malformed, the list stays empty and the RecyclerView is still
     * set up, just with no rows.
     */
    public void initData() {
        dataList = new ArrayList<>();

        String featureBean = SPUtils.get("FeatureBean", "");
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBean, FeatureListBean.class);

        try {
            String jsonString = featureListBean.getRuleConfig().getValue();//RuleConfig
            // The rule config's JSON is parsed with the CashPage.Data shape, and only its qa list
            // is used here.
            FeatureListBean.CashPage.Data data =
                    JsonUtil.createGson().fromJson(jsonString, FeatureListBean.CashPage.Data.class);
            for (FeatureListBean.CashPage.Data.QuestionAnswer qa : data.getQa()) {
                QaBean qaBean = new QaBean(qa.getTitle(), qa.getAnswer());
                dataList.add(qaBean);
            }
        } catch (Exception e) {
            LogUtils.d("error");
        }

        qaAdapter = new QaAdapter(R.layout.item_qa, dataList);
        qaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's title toggle it. Flipping isHide twice returns the row to
                // its first state, and notifyDataSetChanged redraws every row, not just the tapped
                // one.
                if (view.getId() == R.id.item_title) {
                    qaAdapter.getData().get(position).setHide(!qaAdapter.getData().get(position).isHide());
                    qaAdapter.notifyDataSetChanged();
                }
            }
        });

        mRvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mRvContent.setAdapter(qaAdapter);
    }

    /**
     * Looks up the views, posts the page_show log event and wires the back and commit buttons.
     */
    public void initView() {

        mRvContent = findViewById(R.id.rv_content);
        mTvCommit = findViewById(R.id.tv_commit);
        //page_show log
        LogBean logBean = new LogBean("page_show");
        logBean.setPage_title("QA页面");
        // For example, if getInstallDays returns 3, the result reads 第3天 (day 3). The referer
        // records whether the saved install date string equals today's date string.
        logBean.setResult("第" + GetParamUtil.getInstallDays() + "天");
        logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        EventBus.getDefault().post(logBean);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTvCommit = findViewById(R.id.tv_commit);
        mRvContent = findViewById(R.id.rv_content);


        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When authorization is required, the account checked depends on paymentMethod. A
                // value of 1 checks the WeChat account, and any other value, such as 2, checks the
                // Alipay account. If no user info is saved, the tap does nothing.
                if (shouldAuth) {
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (userInfoBean != null) {

                        if (paymentMethod == 1) {
                            if (TextUtils.isEmpty(userInfoBean.getWechatAccount())) {
                                showAuthenticationDialog();
                            } else {
                                startSuggestion();
                            }
                        } else {
                            if (TextUtils.isEmpty(userInfoBean.getAliAccount())) {
                                showAuthenticationDialog();
                            } else {
                                startSuggestion();
                            }
                        }
                    }

                } else {
                    startSuggestion();
                }
            }
        });

    }

    /**
     * Builds the full-screen authorization dialog on first use and reuses both the view and the
     * dialog afterwards, so click listeners are attached only once.
     */
    private void showAuthenticationDialog() {
        if (authenticationView == null) {
            authenticationView = LayoutInflater.from(this).inflate(R.layout.dialog_authentication, null);
            authenticationView.findViewById(R.id.tv_authorize).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogBean logBean = new LogBean("empower_pop_Click");
                    logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
                    EventBus.getDefault().post(logBean);


                    // User info is read again on each tap rather than kept from when the dialog
                    // was built, so an account bound in the meantime sends the user straight on.
                    UserInfoBean userInfoBean = SPUtils.getUserInfo();
                    if (userInfoBean != null) {

                        if (paymentMethod == 1) {
                            if (TextUtils.isEmpty(userInfoBean.getWechatAccount())) {
                                bindWechat();
                            } else {
                                startSuggestion();
                            }
                        } else {
                            if (TextUtils.isEmpty(userInfoBean.getAliAccount())) {
                                bindAliPay();
                            } else {
                                startSuggestion();
                            }
                        }
                    }
                }
            });
        }
        if (authenticationAlertDialog == null) {
            authenticationAlertDialog = new FullScreenDialog(this);
        }
        // Showing a dialog for an activity that is finishing would fail, so the dialog is only
        // shown and the show event only logged while the activity is alive.
        if (!isFinishing()) {
            Window window = authenticationAlertDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.dialog_background);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Back and outside taps do not close it. It ends with the activity, which
            // startSuggestion finishes.
            authenticationAlertDialog.setCancelable(false);
            authenticationAlertDialog.show();
            window.setContentView(authenticationView);
            // Clearing these flags lets the dialog window take focus and input-method interaction,
            // which the always-visible soft input mode below relies on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            authenticationAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            LogBean logBean = new LogBean("empower_pop_Show");
            logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            EventBus.getDefault().post(logBean);


        }

    }

    /**
     * Finishing here removes this screen from the back stack, so returning from SuggestionActivity
     * does not land on it again.
     */
    private void startSuggestion() {
        Intent intent = new Intent(mContext, SuggestionActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Called on the main thread when a WeChat account binding completes. It refreshes the user
     * info, which then continues to SuggestionActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindWechatSuccess(BindWechatAccountSuccessEvent bindWechatAccountSuccessEvent) {
        getUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MvpApplication.getInstance().setQaActivityIsAlive(false);
        // A still-showing dialog is dismissed so its window does not outlive the activity.
        if (authenticationAlertDialog != null && authenticationAlertDialog.isShowing()) {
            authenticationAlertDialog.dismiss();
        }

        aliCallback = null;

    }

    /**
     * 绑定微信账号
     */
    private void bindWechat() {
        // Asks the server for the WeChat authorization setup. A plain message reply is treated the
        // same as a failure, showing the busy toast and logging the message.
        Map<String, String> params = GetParamUtil.NoParam();
        HttpProxy.obtain().get(ApiConfig.domainUrl + "/iap/app/hfbf/getOauthConfig", params, new HttpCallback<GetWechatBean>() {
            @Override
            public void onSuccess(GetWechatBean data, int total) {
                getWechatDataSuccess(data);
            }

            @Override
            public void onFail(String msgCode, String msg) {
                getWechatDataFailure(msg);

            }

            @Override
            public void onSuccessMessage(String msg) {
                getWechatDataFailure(msg);

            }
        });
    }

    public void getWechatDataSuccess(GetWechatBean data) {
        // An is_auth of 1 means the account is already authorized, so no mini program is launched.
        // Instead a BindWechatSuccessEvent is posted, which is a different type from the
        // BindWechatAccountSuccessEvent this activity subscribes to.
        if (data.getIs_auth() == 1) {//已经授权

            LogBean logBean = new LogBean("authorization_began");
            logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            logBean.setResult("成功(已授权)");
            EventBus.getDefault().post(logBean);


            EventBus.getDefault().post(new BindWechatSuccessEvent());
        } else {
            LogBean logBean = new LogBean("authorization_began");
            logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
            logBean.setResult("成功");
            EventBus.getDefault().post(logBean);

            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = data.getGh_id(); // 填小程序原始id
            // The launch path joins the server's path and query with a question mark. For example,
            // path pages/a and query x=1 give pages/a?x=1.
            req.path = data.getPath() + "?" + data.getQuery();
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar&extName=abc"
            // 可以直接传入自定义字符串，解析开发者自己定制的token
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);

        }
    }


    /**
     * Shows a generic busy toast whatever the cause, while the server's message goes into the log
     * event's scene field.
     */
    public void getWechatDataFailure(String msg) {
        ToastUtil.show("网络繁忙，请稍后重试");
        LogBean logBean = new LogBean("authorization_began");
        logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setResult("失败");
        logBean.setScene(msg);
        EventBus.getDefault().post(logBean);
    }

    /**
     * 保存用户基本信息
     */
    private void getUserInfo() {
        // Fetches the current user from the server. On success it stores the data as JSON under
        // the UserInfo key, passes the same JSON to the JavaScript side and then leaves for
        // SuggestionActivity. On failure the user stays on this screen.
        Map<String, String> params = GetParamUtil.getUserInfo();
        HttpProxy.obtain().get(ApiConfig.domainUrl + "/iap/app/iaa/user/gameUserInfo", params, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data, int total) {

                String jsonString = JsonUtil.parseObjectToJson(data);
                SPUtils.put("UserInfo", jsonString);


                LogUtils.d("QuestionAnswerActivity", "getUserInfo 成功，回传用户信息给 Cocos 端");
                CommonBridge.notifyJavaScriptWithString(jsonString, "onUpdateUserInfoRequested");

                startSuggestion();

            }

            @Override
            public void onFail(String msgCode, String msg) {
                LogUtils.d("");
            }

            @Override
            public void onSuccessMessage(String msg) {

            }

        });
    }

    //------------------------------ 支付宝授权相关逻辑

    private OpenAuthTask.Callback aliCallback = new OpenAuthTask.Callback() {
        // Handles the Alipay authorization result. An OK code with an empty auth_code counts as a
        // user cancellation. A non-empty code is sent to the server, and both a data reply and a
        // plain message reply continue to getUserInfo. A missing Alipay app and any other code go
        // to bindAliPayFailure, the latter with the SDK's own message.
        @Override
        public void onResult(int code, String msg, Bundle bundle) {
            if (code == OpenAuthTask.OK) {
                String authCode = bundle.getString("auth_code");
                if (TextUtils.isEmpty(authCode)) {
                    bindAliPayFailure("用户取消了授权");
                } else {
                    HttpProxy.obtain().get(ApiConfig.domainUrl + "/iap/app/hfbf/getAliOauthConfig",
                            GetParamUtil.bindAliAuth(authCode, "YOUR_ALIPAY_APP_ID"),
                            new HttpCallback<String>() {
                                @Override
                                public void onSuccess(String data, int total) {
                                    //authCode 不为空，获取用户信息
                                    getUserInfo();

                                }

                                @Override
                                public void onFail(String msgCode, String msg) {
                                    bindAliPayFailure(msg);

                                }

                                @Override
                                public void onSuccessMessage(String msg) {
                                    //authCode 不为空，获取用户信息
                                    getUserInfo();
                                }
                            });
                }
            } else if (code == OpenAuthTask.NOT_INSTALLED) {
                bindAliPayFailure("未安装支付宝");
            } else {
                bindAliPayFailure(msg);
            }
        }
    };

    /**
     * 绑定支付宝账号失败
     */
    public void bindAliPayFailure(String msg) {
        // Each Alipay failure is logged with its message, reported to the JavaScript side as
        // failure on aliBindCallback, and shown to the user as a toast.
        LogBean logBean = new LogBean("Alipay_authorization_failed");
        logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        logBean.setResult(msg);
        EventBus.getDefault().post(logBean);

        CommonBridge.notifyJavaScriptWithString("failure", "aliBindCallback");
        ToastUtil.show(msg);

    }

    /**
     * 绑定支付宝账号
     */
    public void bindAliPay() {
        //Alipay_Authorization_Initiation log
        LogBean logBean = new LogBean("Alipay_Authorization_Initiation");
        logBean.setReferer(SPUtils.get("appInstallTime", "").equals(DateUtil.getTodayString()) ? "当天" : "非当天");
        EventBus.getDefault().post(logBean);

        String alipay_app_id = "YOUR_ALIPAY_APP_ID";
        Map<String, String> infoMap = new HashMap<>();

        // Requests user-level account authorization. The result arrives asynchronously in
        // aliCallback, not as a return value of execute.
        String auth = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + alipay_app_id + "&scope=auth_user&state=init";

        infoMap.put("url", auth);

        new OpenAuthTask(this).execute("examplescheme", OpenAuthTask.BizType.AccountAuth, infoMap, aliCallback, false);

    }
}
