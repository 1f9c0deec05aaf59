/*
 * Tests HttpProxy against a JDK HttpServer on a free local port. The handler records each
 * request's method, URI, Content-Type, body and Cookie in seen. It always answers with the same
 * JSON and a Set-Cookie, with status 500 on /fail. call hands HttpProxy a callback and waits for
 * its first answer, and the tests compare the answers and seen lines.
 */
package com.common.sdk.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import testsupport.AppTest;

public class HttpProxyTest extends AppTest {
    private HttpServer server;
    private String base;
    /**
     * Synchronized because the handler adds from server threads while the test thread reads.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body
                    + " cookie=" + exchange.getRequestHeaders().getFirst("Cookie"));
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            // Every answer, the 500 included, sets the sid cookie that later requests are checked
            // for.
            exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
            byte[] answer = "{\"code\":\"200\",\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // Giving the exact length sends a fixed-length body rather than a chunked one.
            exchange.sendResponseHeaders(fail ? HttpURLConnection.HTTP_INTERNAL_ERROR : HttpURLConnection.HTTP_OK, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private List<String> call(java.util.function.Consumer<ICallback> request) {
        List<String> answers = new ArrayList<>();
        request.accept(new ICallback() {
            @Override public void onSuccess(String result) { answers.add("ok " + result); }
            @Override public void onFail(String error) { answers.add("fail " + error); }
        });
        // Returns once the callback has added an answer, so seen is filled for every request made
        // before this point.
        waitFor(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void requestsCarryTheirParamsAndAnswersComeBackOnTheMainThread() {
        // A TreeMap keeps a before b, so the query, form body and JSON have a fixed order.
        Map<String, String> params = new TreeMap<>();
        params.put("a", "1");
        params.put("b", "x y");
        assertEquals("[ok {\"code\":\"200\",\"data\":\"ok\"}]", call(c -> HttpProxy.obtain().get(base + "/g", params, c)).toString());
        call(c -> HttpProxy.obtain().formPost(base + "/f", params, c));
        call(c -> HttpProxy.obtain().formPostJson(base + "/j", params, c));
        // The GET puts params in the query and encodes the space as %20. It has no Content-Type
        // and an empty body, hence two spaces. No cookie has been set yet at this point.
        assertEquals("GET /g?a=1&b=x%20y null  cookie=null", seen.get(0));
        // Both posts send sid=abc, which the earlier answers set, so cookies are kept across
        // calls.
        assertEquals("POST /f application/x-www-form-urlencoded a=1&b=x%20y cookie=sid=abc", seen.get(1));
        // formPostJson sends params as a JSON object of string values.
        assertEquals("POST /j application/json; charset=utf-8 {\"a\":\"1\",\"b\":\"x y\"} cookie=sid=abc", seen.get(2));
    }

    @Test
    public void httpErrorsAndUnreachableServersFail() {
        // A non-2xx status fails with "HTTP 500", even though the body carries code 200.
        assertEquals("[fail HTTP 500]", call(c -> HttpProxy.obtain().get(base + "/fail", null, c)).toString());
        server.stop(0);
        // With the server stopped, the connection is refused. Passed through HttpCallback, that
        // becomes a null code and the message RxException gives ConnectException.
        HttpCallbackTest.Recorder<String> refused = new HttpCallbackTest.Recorder<String>() { };
        HttpProxy.obtain().get(base + "/gone", null, refused);
        waitFor(() -> !refused.calls.isEmpty());
        assertEquals("[fail null 网络连接失败]", refused.calls.toString());
        // A URL that cannot be parsed fails with "bad url: " followed by the URL.
        assertEquals("[fail bad url: nowhere]", call(c -> HttpProxy.obtain().formPost("nowhere", null, c)).toString());
    }
}
