// Stand-in for the game's backend server and for the two fixed outside services that AppActivity calls
// (the attribution API and the monitor log collector). A small HTTP server on loopback: it answers the
// paths the app calls from what it is sent and what it stored (users by device id, the install clicks,
// the feedback, the log lines), in the backend's {code, msg, total, data} envelope; a sign-in sets a
// session cookie. routeFixedHosts() points the fixed addresses at it through the HTTP client's own hook
// (an OkHttp interceptor).
package backend;

import com.common.sdk.config.ApiConfig;
import com.common.sdk.network.HttpProxy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;

public class BackendServer {
    public static final String ATTRIBUTION_HOST = "analytics.oceanengine.com";
    public static final String MONITOR_HOST = "collector.example";
    /** The region of the STS answer, the one the object storage stand-in serves. */
    public static final String OSS_REGION = "oss-cn-local";

    /** One request as received: method, path and its parameters (query, form or JSON body). */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Received(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    /** A click that installed the app: what attribution and the monitor log answer for its device. */
    public static class Click {
        public String utmSource = "", utmMedium = "", utmCampaign = "", csite = "", advertiserId = "", cid = "";
        public String promotionId = "", projectId = "", callbackUrl = "", callbackParam = "", accountId = "";
        /** Attribution answers 202 (still matching) this many times before it gives the click. */
        public int pendingTries;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final Map<String, Click> clicks = new HashMap<>();
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    /** The session cookie that the answer being made sets (a sign-in sets one), or null. */
    private String setCookie;
    /** The object storage stand-in that the STS answer's region leads to. */
    public final OssServer oss = new OssServer(OSS_REGION);

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts on a free loopback port and points the app at it: the settings domainUrl and logUrl, and
     * the fixed attribution and monitor hosts through the HTTP client's interceptor; starts the object storage
     * stand-in.
     */
    public BackendServer start() {
        server.start();
        oss.start();
        System.setProperty("domainUrl", url());
        ApiConfig.domainUrl = url();
        System.setProperty("logUrl", url() + "/log/upload");
        routeFixedHosts();
        return this;
    }

    public void stop() {
        server.stop(0);
        oss.stop();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void routeFixedHosts() {
        HttpProxy.setClient(HttpProxy.getClient().newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (url.host().equals(ATTRIBUTION_HOST) || url.host().equals(MONITOR_HOST)) {
                url = url.newBuilder().scheme("http").host("127.0.0.1").port(server.getAddress().getPort()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /** The install click of a device (by its Android ID). */
    public synchronized void addClick(String androidId, Click click) {
        clicks.put(androidId, click);
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The stored user of a device id: what it bound, its open id. */
    public synchronized Map<String, String> user(String deviceId) {
        return users.computeIfAbsent(deviceId, id -> new LinkedHashMap<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>(parse(exchange.getRequestURI().getRawQuery()));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.startsWith("{")) {
            gson.fromJson(body, JsonObject.class).entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        } else {
            params.putAll(parse(body));
        }
        received.add(new Received(exchange.getRequestMethod(), path, params));
        String answer;
        synchronized (this) {
            setCookie = null;
            answer = answer(path, params, exchange.getRemoteAddress().getAddress().getHostAddress());
            if (setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", setCookie);
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.isEmpty() ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> params, String remoteIp) {
        Map<String, String> user = user(params.getOrDefault("device_id", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        switch (path) {
            case "/user/geo/ipInfo":
                data.put("ip", remoteIp);
                // Only ip comes from the caller; the place and carrier are the same fixed words
                // for every address, unlike a real IP lookup.
                data.put("city", "local");
                data.put("province", "local");
                data.put("country", "local");
                data.put("carrierName", "loopback");
                return ok(data);
            case "/sdk/app/attribution":
                return attribution(clicks.get(params.getOrDefault("android_id", "")));
            case "/monitor/app/log/getMonitorLog": {
                Click click = clicks.get(params.getOrDefault("android_id", ""));
                if (click == null) {
                    return envelope("200", "no click", null);
                }
                data.put("utmSource", click.utmSource);
                data.put("utmMedium", click.utmMedium);
                data.put("utmCampaign", click.utmCampaign);
                data.put("channelAdId", click.cid);
                data.put("channelCampaignId", click.promotionId);
                data.put("channelAdgroupId", click.projectId);
                data.put("channelClickId", click.callbackUrl);
                data.put("channelMediaId", click.csite);
                data.put("accountId", click.accountId);
                return ok(data);
            }
            case "/iap/app/hfbf/getOauthConfig":
                data.put("gh_id", "gh_platform_a");
                data.put("path", "pages/auth/index");
                data.put("hf_appid", "platform_a");
                data.put("is_auth", user.containsKey("open_id") ? 1 : 0);
                data.put("query", "device_id=" + params.get("device_id"));
                return ok(data);
            case "/iap/app/wfsj/getOauthConfig":
                data.put("is_grant", user.containsKey("open_id") ? "1" : "0");
                data.put("gh_appid", "gh_platform_b");
                data.put("path", "pages/grant/index");
                data.put("query", "?device_id=" + params.get("device_id"));
                return ok(data);
            case "/iap/app/iaa/welfare/bindApply":
                user.put("wechatAccount", user.getOrDefault("open_id", params.get("device_id")));
                user.put("platform", params.get("platform"));
                data.put("bound", true);
                data.put("platform", params.get("platform"));
                return ok(data);
            case "/iap/app/hfbf/getAliOauthConfig":
                user.put("aliAccount", "ali_" + params.get("auth_code"));
                return envelope("200", "success", "bound");
            case "/iap/app/iaa/user/gameUserInfo":
                if (!params.getOrDefault("open_id", "").isEmpty()) {
                    // A sign-in: the user's open id is kept and a new session starts, as a cookie.
                    user.put("open_id", params.get("open_id"));
                    // The cookie is only handed out: no path here reads a request's cookie, so
                    // requests without it get the same answers.
                    user.put("session", UUID.randomUUID().toString().replace("-", ""));
                    setCookie = "sid=" + user.get("session") + "; Path=/; HttpOnly";
                }
                data.put("userName", "user_" + params.get("device_id"));
                data.put("wxOpenId", user.get("open_id"));
                data.put("wechatAccount", user.get("wechatAccount"));
                data.put("aliAccount", user.get("aliAccount"));
                return ok(data);
            case "/iap/app/oss/sts/upload/auth":
                data.put("region", OSS_REGION);
                // The credentials are random and nothing checks them: OssServer never reads a
                // request's signature, where the real service refuses requests signed with unknown
                // keys.
                data.put("accessKeyId", "STS." + UUID.randomUUID());
                data.put("accessKeySecret", UUID.randomUUID().toString());
                data.put("securityToken", UUID.randomUUID().toString());
                data.put("bucketName", "feedback");
                return ok(data);
            case "/iap/app/iaa/feedback/opinionFeedback":
                feedback.add(params);
                return envelope("200", "feedback " + feedback.size() + " received", null);
            case "/log/upload":
                logs.add(params.get("data"));
                return envelope("200", "ok", null);
            default:
                return "";
        }
    }

    /**
     * The attribution API's own answer (not the backend envelope): code 0 with the click; 202 with its track
     * URL but no callback while still matching; 204 without a track URL when no click is known.
     */
    private String attribution(Click click) {
        JsonObject answer = new JsonObject();
        if (click == null) {
            answer.addProperty("code", 204);
            answer.addProperty("message", "no match");
            return answer.toString();
        }
        boolean matching = click.pendingTries > 0;
        if (matching) {
            click.pendingTries--;
        }
        answer.addProperty("code", matching ? 202 : 0);
        answer.addProperty("message", matching ? "matching" : "success");
        answer.addProperty("action_track_url", "https://track.example/click?utm_source=" + click.utmSource
                + "&utm_medium=" + click.utmMedium + "&utm_campaign=" + click.utmCampaign);
        answer.addProperty("callback_url", matching ? "" : click.callbackUrl);
        answer.addProperty("callback_param", click.callbackParam);
        answer.addProperty("csite", click.csite);
        answer.addProperty("advertiser_id", click.advertiserId);
        answer.addProperty("cid", click.cid);
        answer.addProperty("promotion_id", click.promotionId);
        answer.addProperty("project_id", click.projectId);
        return answer.toString();
    }

    private String ok(Object data) {
        return envelope("200", "ok", data);
    }

    private String envelope(String code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("total", 0);
        if (data != null) {
            envelope.put("data", data);
        }
        return gson.toJson(envelope);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
