/*
 * Turns a raw HTTP response body into typed callbacks. The ICallback entry points
 * onSuccess(String) and onFail(String) hide progress, log, and route every outcome to the abstract
 * onFail(code, message), onSuccess(Result, total) or onSuccessMessage. The body is first read as
 * an untyped BaseBean for its code and msg. Only code "200" leads to a second parse of the "data"
 * member into the Result type, which is found by reflection on the concrete subclass. Parse
 * failures and a missing code are posted as LogBean reports on the default EventBus before onFail
 * is called.
 */
package com.common.sdk.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.common.sdk.bean.BaseBean;
import com.common.sdk.bean.LogBean;
import com.common.sdk.util.AppManager;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class HttpCallback<Result> implements ICallback{
    private Activity activity;
    /**
     * 获取子类声明的第一个泛型参数类型，无法获取时返回Object.class
     */
    public static Class<?> analysisClassInfo(Object obj) {
        // Reads only the direct superclass. For HttpCallback<User> this returns User.class. For
        // HttpCallback<List<User>> the argument is a ParameterizedType rather than a Class, so the
        // result is Object.class, as it is when the superclass is not generic.
        Type type = obj.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args != null && args.length > 0) {
                Type resultType = args[0];
                if (resultType instanceof Class<?>) {
                    return (Class<?>) resultType;
                }
            }
        }
        return Object.class;
    }

    /**
     * Records whichever activity AppManager reports as current at construction time.
     */
    public HttpCallback() {
        activity = AppManager.getAppManager().currentActivity();
    }

    /**
     * The field is still null when this body runs, so the check passes and the result matches the
     * no-argument constructor.
     */
    public HttpCallback(boolean isChat) {
        if (activity == null) {
            activity = AppManager.getAppManager().currentActivity();
        }
    }

    @Override
    public void onFail(String error) {
        // Transport failures carry no server code, so the code passed on is null.
        hideProgress();
        LogUtils.e("####### onError：" + error);
        onFail(null, error);
    }

    @Override
    public void onSuccess(String result) {
        hideProgress();
        LogUtils.d("####### onSuccess：" + result);
        BaseBean<?> base;
        // Malformed JSON and any other parse exception are reported under different reasons, but
        // the subclass gets the same busy message for both.
        try {
            // Parsed against the raw BaseBean class, so only the envelope fields are used here;
            // the typed data is parsed later from the same string.
            base = JsonUtil.parseJsonWithGson(result, BaseBean.class);
        } catch (JsonSyntaxException e) {
            reportParseError("json异常", result, e);
            onFail(null, "网络繁忙，请稍后重试");
            return;
        } catch (Exception e) {
            reportParseError("解析异常", result, e);
            onFail(null, "网络繁忙，请稍后重试");
            return;
        }
        if (base == null) {
            onFail(null, "返回数据为空");
            return;
        }
        // A switch on a null String would throw, so a missing code is reported and treated as a
        // format error.
        if (base.getCode() == null) {
            reportCodeNull(result);
            onFail(null, "返回数据格式错误");
            return;
        }
        // For {"code":"500","msg":""} the default branch calls onFail("500", whole body) because
        // msg is empty; "0003" passes msg even when empty, and "0002" drops the code so the
        // subclass sees null.
        switch (base.getCode()) {
            case "200":
                handleSuccessResult(result, base);
                break;
            case "671112":
                onFail(base.getCode(), !TextUtils.isEmpty(base.getMsg()) ? base.getMsg() : result);
                break;
            // Code "0" is a success without data: the whole raw body, not msg, goes to
            // onSuccessMessage.
            case "0":
                onSuccessMessage(result);
                break;
            case "0002":
                onFail(null, base.getMsg());
                break;
            case "0003":
                onFail(base.getCode(), base.getMsg());
                break;
            default:
                onFail(base.getCode(), !TextUtils.isEmpty(base.getMsg()) ? base.getMsg() : result);
                break;
        }
    }

    /**
     * Data is taken from the raw string because base was parsed without the Result type. Absent or
     * JSON-null data, or an unresolved type, counts as a message-only success; only a data parse
     * error fails, preferring msg as the text.
     */
    private void handleSuccessResult(String rawResult, BaseBean<?> base) {
        JsonElement dataElement;
        try {
            dataElement = extractDataElement(rawResult);
        } catch (Exception e) {
            reportParseError("提取data异常", rawResult, e);
            onFail(null, "返回数据格式错误");
            return;
        }
        if (dataElement == null || dataElement.isJsonNull()) {
            onSuccessMessage(base.getMsg());
            return;
        }
        Type resultType = resolveResultType();
        if (resultType == null) {
            onSuccessMessage(base.getMsg());
            return;
        }
        Result data;
        try {
            data = parseDataElement(dataElement, resultType);
        } catch (Exception e) {
            reportParseError("data解析异常", rawResult, e);
            onFail(null, !TextUtils.isEmpty(base.getMsg()) ? base.getMsg() : "返回数据格式错误");
            return;
        }
        // success
        onSuccess(data, base.getTotal());
    }

    /**
     * A root that is not a JSON object, such as a top-level array, yields null and is handled like
     * absent data.
     */
    private JsonElement extractDataElement(String rawResult) {
        JsonElement root = new JsonParser().parse(rawResult);
        if (root == null || !root.isJsonObject()) {
            return null;
        }
        return root.getAsJsonObject().get("data");
    }

    /**
     * With Result String, primitive data 5 becomes "5", while an object {"a":1} is passed as its
     * JSON text; with Object, Gson builds its generic tree of maps, lists and primitives; other
     * types, including List<User>, are mapped directly.
     */
    private Result parseDataElement(JsonElement dataElement, Type resultType) {
        if (resultType == String.class) {
            return (Result) (dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString());
        }
        if (resultType == Object.class) {
            return (Result) JsonUtil.createGson().fromJson(dataElement, Object.class);
        }
        return JsonUtil.createGson().fromJson(dataElement, resultType);
    }

    /**
     * Any exception while building or posting the report is swallowed, so the caller still goes on
     * to onFail.
     */
    private void reportCodeNull(String rawResult) {
        try {
            LogBean logBean = new LogBean("error_log");
            logBean.setScene("http请求");
            logBean.setReferer("code为null");
            logBean.setPage_title("http请求");
            logBean.setException(rawResult);
            EventBus.getDefault().post(logBean);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the whole raw body as the exception text so the failing response can be inspected;
     * reporting errors are swallowed.
     */
    private void reportParseError(String reason, String rawResult, Exception e) {
        LogUtils.e("HttpCallback " + reason + "：" + e.getMessage());
        try {
            LogBean logBean = new LogBean("error_log");
            logBean.setScene("http请求");
            logBean.setReferer(reason);
            logBean.setPage_title("http请求");
            logBean.setException(rawResult);
            EventBus.getDefault().post(logBean);
        } catch (Exception reportError) {
        }
    }

    // 优先取子类的泛型参数，否则取子类声明的 onSuccess(xxx, int) 的第一个参数类型
    private Type resolveResultType() {
        // Unlike analysisClassInfo, this keeps parameterized arguments, so Gson gets the full
        // List<User>. A subclass of a subclass sees a non-generic direct superclass and falls
        // through to the method lookup.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args != null && args.length > 0 && args[0] != null) {
                return args[0];
            }
        }
        Method onSuccessMethod = findDeclaredOnSuccessMethod(getClass());
        if (onSuccessMethod == null) {
            return null;
        }
        Type[] parameterTypes = onSuccessMethod.getGenericParameterTypes();
        if (parameterTypes.length == 0) {
            return null;
        }
        return parameterTypes[0];
    }

    /**
     * Walks from the runtime class up to, but not including, HttpCallback, returning the first
     * matching onSuccess in the most-derived class that has one. Bridge methods are skipped
     * because the one Java adds for a generic override takes Object; onSuccess(String) fails the
     * parameter count.
     */
    private Method findDeclaredOnSuccessMethod(Class<?> callbackClass) {
        Class<?> current = callbackClass;
        while (current != null && current != HttpCallback.class) {
            Method[] methods = current.getDeclaredMethods();
            for (Method method : methods) {
                if (!"onSuccess".equals(method.getName())
                        || method.isBridge()
                        || method.isSynthetic()) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 2
                        && (parameterTypes[1] == int.class || parameterTypes[1] == Integer.class)) {
                    return method;
                }
            }
            current = current.getSuperclass();
        }
        return null;
    }

    /**
     * code is null for transport failures, parse failures, a missing code and server code "0002".
     */
    public abstract void onFail(String code, String message);

    public abstract void onSuccess(Result result,int total);

    /**
     * Receives msg for a "200" response without usable data, or the whole raw body for code "0".
     */
    public abstract void onSuccessMessage(String successString);


    /**
     * Called first by both entry points; empty here so subclasses that show a progress indicator
     * can override it.
     */
    @SuppressLint("NewApi")
    public void hideProgress() {
    }


}
