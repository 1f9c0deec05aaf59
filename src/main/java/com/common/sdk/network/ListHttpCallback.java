/*
 * Handles the same response envelope as HttpCallback but for list payloads. The body is read as an
 * untyped BaseListBean for its code and message, and code "200" re-parses the whole body as
 * BaseListBean<Result> to pass the list to onSuccess(List). Other codes go to onFail(code,
 * message), with no error reporting.
 */
package com.common.sdk.network;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.common.sdk.bean.BaseListBean;
import com.common.sdk.network.okhttp.ParameterizedTypeImpl;
import com.common.sdk.util.AppManager;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.LogUtils;
import com.common.sdk.util.ToastUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ListHttpCallback<Result> implements ICallback {
    /**
     * Set by the field initializer, so both constructors capture the current activity.
     */
    private Activity activity = AppManager.getAppManager().currentActivity();

    public ListHttpCallback() {
    }

    public ListHttpCallback(boolean isChat) {
    }

    /**
     * 获取子类声明的第一个泛型参数类型
     */
    public static Class<?> analysisClassInfo(Object obj) {
        // Requires the direct superclass to be parameterized with a plain class argument;
        // otherwise a cast throws ClassCastException, as with ListHttpCallback<List<User>>.
        Type type = obj.getClass().getGenericSuperclass();

        Type[] args = ((ParameterizedType) type).getActualTypeArguments();

        return (Class<?>) args[0];
    }

    @Override
    public void onFail(String error) {
        hideProgress();
        LogUtils.e("####### onError：" + error);
        onFail(null, error);
    }

    @Override
    public void onSuccess(String result) {
        hideProgress();
        BaseListBean<?> base = null;
        LogUtils.d("####### onSuccess：" + result);
        // On a syntax error the one-argument onFail runs, so hideProgress is called a second time
        // and the subclass gets onFail(null, "json异常==").
        try {
            base = JsonUtil.parseJsonWithGson(result, BaseListBean.class);
        } catch (JsonSyntaxException e) {
            // Parse errors other than JsonSyntaxException propagate to the caller.
            onFail("json异常==");
            return;
        }
        if (base == null) {
            onFail(null, "返回数据为空");
            return;
        }
        if (base.getCode() == null) {
            onFail(null, "返回数据格式错误");
            return;
        }
        switch (base.getCode()) {
            case "200":

                Type type = getClass().getGenericSuperclass();

                if (type instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                    // For ListHttpCallback<User> this builds BaseListBean<User>, so Gson fills
                    // data as a List<User>.
                    Type[] finalNeedType = {args[0]};
                    ParameterizedTypeImpl typeToken = new ParameterizedTypeImpl(BaseListBean.class, finalNeedType);// 生成带有泛型的Type
                    BaseListBean<Result> bean = JsonUtil.createGson().fromJson(result, typeToken);
                    // Null data only shows message as a toast; onSuccess is still called and
                    // receives null.
                    if(base.getData() == null ){
                        ToastUtil.show(base.getMessage());
                    }
                    // success
                    onSuccess(bean.getData());
                } else {
                    // Reached when the direct superclass is not parameterized, so elements are
                    // parsed without a known element type.
                    BaseListBean<Result> baseBean = JsonUtil.createGson().fromJson(result, BaseListBean.class);
                    onSuccess(baseBean.getData());
                }
                break;
            // Only "0002" drops the code; "0003" and any other code pass both code and message.
            case "0002":
                onFail(null, base.getMessage());
                break;
            case "0003":
                onFail(base.getCode(), base.getMessage());
                break;
            default:
                onFail(base.getCode(), base.getMessage());
                break;
        }

    }

    public abstract void onFail(String code, String message);

    public abstract void onSuccess(List<Result> data);


    @SuppressLint("NewApi")
    public void hideProgress() {
    }


}
