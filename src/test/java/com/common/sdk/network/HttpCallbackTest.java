/*
 * Tests how HttpCallback and ListHttpCallback turn a raw response body into callbacks. It also
 * tests how RxException maps exceptions to a code and a message. Recorder and ListRecorder
 * override each callback to log it as text. answer feeds one body to a recorder and joins what
 * that body produced. Tests make anonymous subclasses with { }, which keeps the type argument in
 * the class's generic superclass where reflection can read it.
 */
package com.common.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.sdk.bean.IpBean;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import testsupport.AppTest;

public class HttpCallbackTest extends AppTest {

    static class Recorder<T> extends HttpCallback<T> {
        final List<String> calls = new ArrayList<>();
        /**
         * Holds only the result of the last onSuccess with data; earlier results are overwritten.
         */
        T result;

        @Override public void onFail(String code, String message) { calls.add("fail " + code + " " + message); }
        @Override public void onSuccess(T result, int total) { this.result = result; calls.add("data " + total); }
        @Override public void onSuccessMessage(String message) { calls.add("message " + message); }
    }

    static class ListRecorder<T> extends ListHttpCallback<T> {
        final List<String> calls = new ArrayList<>();
        List<T> data;

        @Override public void onFail(String code, String message) { calls.add("fail " + code + " " + message); }
        @Override public void onSuccess(List<T> data) { this.data = data; calls.add("data"); }
    }

    private static <T> String answer(Recorder<T> recorder, String body) {
        // Clearing first makes the joined string cover only this body's callbacks.
        recorder.calls.clear();
        recorder.onSuccess(body);
        return String.join("|", recorder.calls);
    }

    @Test
    public void envelopeCodesReachTheirCallbacks() {
        Recorder<String> text = new Recorder<String>() { };
        // Code "200" with no data, or with null data, goes to onSuccessMessage with msg.
        assertEquals("message ok", answer(text, "{\"code\":\"200\",\"msg\":\"ok\"}"));
        assertEquals("message ok", answer(text, "{\"code\":\"200\",\"msg\":\"ok\",\"data\":null}"));
        String zero = "{\"code\":\"0\",\"msg\":\"done\"}";
        // Code "0" passes the whole body as the message, not msg.
        assertEquals("message " + zero, answer(text, zero));
        // "0002" fails with a null code, while "0003" keeps its code. Both pass msg.
        assertEquals("fail null busy", answer(text, "{\"code\":\"0002\",\"msg\":\"busy\"}"));
        assertEquals("fail 0003 expired", answer(text, "{\"code\":\"0003\",\"msg\":\"expired\"}"));
        String noMsg = "{\"code\":\"500\",\"msg\":\"\"}";
        // Any other code with an empty msg fails with the whole body as its message.
        assertEquals("fail 500 " + noMsg, answer(text, noMsg));
        // A body without code, and one that does not parse, each fail with a fixed message and a
        // null code.
        assertEquals("fail null 返回数据格式错误", answer(text, "{\"msg\":\"x\"}"));
        assertEquals("fail null 网络繁忙，请稍后重试", answer(text, "{not json"));
        text.calls.clear();
        // The one-argument onFail reaches the two-argument one with a null code.
        text.onFail("timeout");
        assertEquals("fail null timeout", String.join("|", text.calls));
    }

    @Test
    public void dataIsTypedOrHandedOnAsText() {
        Recorder<IpBean> typed = new Recorder<IpBean>() { };
        // The data object is parsed into IpBean, and total 3 is passed as the second argument.
        assertEquals("data 3", answer(typed, "{\"code\":\"200\",\"total\":3,\"data\":{\"ip\":\"1.2.3.4\",\"city\":\"X\"}}"));
        assertEquals("1.2.3.4", typed.result.getIp());
        // An array where the type needs an object fails with the format message.
        assertEquals("fail null 返回数据格式错误", answer(typed, "{\"code\":\"200\",\"data\":[1]}"));

        Recorder<String> text = new Recorder<String>() { };
        // For a String type, string data arrives unquoted and object data arrives as its JSON
        // text.
        answer(text, "{\"code\":\"200\",\"data\":\"ok\"}");
        assertEquals("ok", text.result);
        answer(text, "{\"code\":\"200\",\"data\":{\"a\":1}}");
        assertEquals("{\"a\":1}", text.result);
    }

    @Test
    public void listEnvelopeRules() {
        ListRecorder<IpBean> list = new ListRecorder<IpBean>() { };
        list.onSuccess("{\"code\":\"200\",\"data\":[{\"ip\":\"a\"},{\"ip\":\"b\"}]}");
        assertEquals("b", list.data.get(1).getIp());
        // The list envelope reads "message", not "msg". Code 200 with no data still calls
        // onSuccess, with null, and toasts the message.
        list.onSuccess("{\"code\":\"200\",\"message\":\"empty\"}");
        assertNull(list.data);
        assertEquals("empty", ShadowToast.getTextOfLatestToast());
        list.onSuccess("{\"code\":\"0002\",\"message\":\"busy\"}");
        list.onSuccess("{\"code\":\"0003\",\"message\":\"expired\"}");
        list.onSuccess("{\"code\":\"9\"}");
        list.onSuccess("{broken");
        // The unparsable body fails with a fixed message of its own, unlike the one HttpCallback
        // uses.
        assertEquals("[data, data, fail null busy, fail 0003 expired, fail 9 null, fail null json异常==]", list.calls.toString());
    }

    @Test
    public void exceptionsMapToCodeAndMessage() {
        // Connection errors map to 1001 and JSON syntax errors to 1005. IllegalStateException gets
        // 1006 and keeps its own message; anything else gets 1000, a generic message and the
        // original exception as cause.
        RxException connect = RxException.handleException(new ConnectException("refused"));
        assertEquals(1001, connect.getCode());
        assertEquals("网络连接失败", connect.getMessage());
        assertEquals("网络超时", RxException.handleException(new SocketTimeoutException()).getMessage());
        assertEquals(1005, RxException.handleException(new JsonSyntaxException("x")).getCode());
        RxException state = RxException.handleException(new IllegalStateException("closed"));
        assertEquals(1006, state.getCode());
        assertEquals("closed", state.getMessage());
        RxException unknown = RxException.handleException(new RuntimeException("boom"));
        assertEquals(1000, unknown.getCode());
        assertEquals("未知异常", unknown.getMessage());
        assertEquals("boom", unknown.getCause().getMessage());
    }
}
