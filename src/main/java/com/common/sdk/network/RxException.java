/*
 * Wraps a throwable from a request into an exception carrying a numeric category code and a
 * user-facing message. handleException picks the first matching branch of a fixed instanceof
 * chain, sets the code from ERROR and overwrites the message that the constructor copied from the
 * cause. getMessage returns that field rather than the cause's text.
 */
package com.common.sdk.network;

import com.common.sdk.util.LogUtils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class RxException extends Exception {

    /**
     * Category codes 1000 to 1006. Every network failure (connect, socket, timeout, unknown host)
     * shares TIMEOUT_ERROR and is told apart only by its message.
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        static final int UNKNOWN = 1000;
        /**
         * 连接超时
         */
        static final int TIMEOUT_ERROR = 1001;
        /**
         * 空指针错误
         */
        static final int NULL_POINTER_EXCEPTION = 1002;

        /**
         * 证书出错
         */
        static final int SSL_ERROR = 1003;

        /**
         * java类型转换错误
         */
        static final int CAST_ERROR = 1004;

        /**
         * 解析错误
         */
        static final int PARSE_ERROR = 1005;

        static final int ILLEGAL_STATE_ERROR = 1006;
    }

    private int code;
    /**
     * Kept apart from Throwable's own message so handleException can replace it after
     * construction.
     */
    private String message;

    /**
     * The message starts as the cause's message; the cause itself stays reachable through
     * getCause.
     */
    public RxException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    /**
     * 将对应的异常转为自定义的异常
     *
     * @param e 原始异常
     * @return 自定义异常
     */
    public static RxException handleException(Throwable e) {
        RxException exception;
        // Branches are tested in order and the first matching type wins, so a subclass comes
        // before its parent (ConnectException before SocketException).
        if (e instanceof ConnectException) {
            exception = new RxException(e, ERROR.TIMEOUT_ERROR);
            exception.message = "网络连接失败";
            return exception;
        } else if (e instanceof SocketException) {
            exception = new RxException(e, ERROR.TIMEOUT_ERROR);
            exception.message = "网络异常";
            return exception;
        } else if (e instanceof SocketTimeoutException) {
            exception = new RxException(e, ERROR.TIMEOUT_ERROR);
            exception.message = "网络超时";
            return exception;
        }  else if (e instanceof ConnectTimeoutException) {
            exception = new RxException(e, ERROR.TIMEOUT_ERROR);
            exception.message = "连接超时";
            return exception;
        } else if (e instanceof UnknownHostException) {
            exception = new RxException(e, ERROR.TIMEOUT_ERROR);
            exception.message = "网络异常，无法连接主机";
            return exception;
        } else if (e instanceof NullPointerException) {
            exception = new RxException(e, ERROR.NULL_POINTER_EXCEPTION);
            exception.message = "空指针异常";
            return exception;
        } else if (e instanceof SSLHandshakeException) {
            exception = new RxException(e, ERROR.SSL_ERROR);
            exception.message = "SSL证书异常";
            return exception;
        } else if (e instanceof ClassCastException) {
            exception = new RxException(e, ERROR.CAST_ERROR);
            exception.message = "类型转换错误";
            return exception;
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof JsonSyntaxException || e instanceof JsonSerializer
                || e instanceof NotSerializableException || e instanceof ParseException) {
            // Gson, org.json, serialization and java.text parse failures all share PARSE_ERROR and
            // one generic message.
            exception = new RxException(e, ERROR.PARSE_ERROR);
            exception.message = "数据解析错误";
            return exception;
        } else if (e instanceof IllegalStateException) {
            exception = new RxException(e, ERROR.ILLEGAL_STATE_ERROR);
            // Keeps the cause's own text, which may be null, instead of a fixed message.
            exception.message = e.getMessage();
            return exception;
        } else {
            // Only unmatched throwables are logged, with class and message via toString, before
            // being marked UNKNOWN.
            LogUtils.e("异常==>" + e.toString());
            exception = new RxException(e, ERROR.UNKNOWN);
            exception.message = "未知异常";
            return exception;
        }
    }

    private static String getStringWithFallback(String primary, String... fallbacks) {
        return primary;
    }

    public int getCode() {
        return code;
    }

    /**
     * Callers see the category text set in handleException, such as "网络超时" for a
     * SocketTimeoutException, rather than the cause's text.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
