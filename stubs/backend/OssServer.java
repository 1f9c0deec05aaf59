// Stand-in for the object storage service (Alibaba Cloud OSS, https://<region>.aliyuncs.com) that the feedback
// screen uploads its images to with the OSS SDK. On loopback it takes an object's PUT, keeps its bytes by bucket
// and key and answers with the object's ETag (the MD5 of the body, upper-case hex in quotes), as the service does;
// while refuse is set it answers 403 AccessDenied. The SDK's own HTTP client reaches it through the JVM's hooks
// only: the default ProxySelector sends *.aliyuncs.com to it as an HTTP proxy, it answers the CONNECT and speaks
// TLS with a certificate for the region's host (and its buckets' hosts), made with the JDK's keytool once in this
// JVM and trusted through javax.net.ssl.trustStore.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class OssServer {
    public static final String DOMAIN = ".aliyuncs.com";
    private static final char[] PASSWORD = "oss-stand-in".toCharArray();
    private static final String KEY_STORE = "backend.oss.keyStore";

    public final String region;
    /** The stored objects: bucket, then key, then the object's bytes. */
    public final Map<String, Map<String, byte[]>> buckets = new ConcurrentHashMap<>();
    /** While true, every request is refused (403 AccessDenied). */
    public volatile boolean refuse;
    private final ServerSocket server;
    private final SSLContext tls;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private ProxySelector route;
    private ProxySelector previous;

    public OssServer(String region) throws IOException {
        this.region = region;
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore(region + DOMAIN))) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Takes connections; until stop() the default ProxySelector sends *.aliyuncs.com here. */
    public OssServer start() {
        previous = ProxySelector.getDefault();
        route = new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getHost() != null && uri.getHost().endsWith(DOMAIN)) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getLocalSocketAddress()));
                }
                return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (previous != null) {
                    previous.connectFailed(uri, address, e);
                }
            }
        };
        ProxySelector.setDefault(route);
        Thread accept = new Thread(this::accept, "oss stand-in");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        if (route != null && ProxySelector.getDefault() == route) {
            ProxySelector.setDefault(previous);
        }
        try {
            server.close();
            for (Socket socket : open) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * The key and certificate for host and *.host (one region a JVM), made once in this JVM with the JDK's keytool (its
     * path kept in a system property, which the tests' class loaders share) and trusted through javax.net.ssl.trustStore.
     */
    private static synchronized File keyStore(String host) throws IOException {
        String made = System.getProperty(KEY_STORE);
        if (made != null) {
            return new File(made);
        }
        File dir = Files.createTempDirectory("oss-stand-in").toFile();
        File file = new File(dir, "oss.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12",
                "-storepass", new String(PASSWORD), "-alias", "oss", "-keyalg", "EC", "-validity", "30",
                "-dname", "CN=" + host, "-ext", "SAN=dns:" + host + ",dns:*." + host).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool: " + output);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        file.deleteOnExit();
        dir.deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty(KEY_STORE, file.getPath());
        return file;
    }

    private void accept() {
        while (true) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException closed) {
                return;
            }
            open.add(socket);
            Thread connection = new Thread(() -> tunnel(socket), "oss stand-in connection");
            connection.setDaemon(true);
            connection.start();
        }
    }

    /** The proxy's part: a CONNECT, then TLS and the requests on the tunnel. */
    private void tunnel(Socket socket) {
        try (Socket plain = socket) {
            InputStream in = plain.getInputStream();
            String connect = line(in);
            while (!line(in).isEmpty()) {
                // the CONNECT's headers
            }
            OutputStream out = plain.getOutputStream();
            if (!connect.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            InetSocketAddress peer = (InetSocketAddress) plain.getRemoteSocketAddress();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, peer.getHostString(), peer.getPort(), true);
            secure.setUseClientMode(false);
            InputStream request = new BufferedInputStream(secure.getInputStream());
            OutputStream answer = secure.getOutputStream();
            for (String first; !(first = line(request)).isEmpty(); ) {
                Map<String, String> headers = new HashMap<>();
                for (String header; !(header = line(request)).isEmpty(); ) {
                    int colon = header.indexOf(':');
                    headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                }
                // Only host and content-length are read from the headers, so a request's signature
                // is never checked, unlike the real service, which answers a wrongly signed
                // request with 403.
                byte[] body = request.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                String[] parts = first.split(" ");
                answer.write(answer(parts[0], headers.getOrDefault("host", ""), parts[1], body));
                answer.flush();
            }
        } catch (IOException closed) {
            // the client or stop() closed the connection
        } finally {
            open.remove(socket);
        }
    }

    /** One request: the bucket from the host (bucket.region host) or the path's first part, the key from the path. */
    private byte[] answer(String method, String host, String path, byte[] body) {
        String requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
        String regionHost = region + DOMAIN;
        String key = URLDecoder.decode(path.split("\\?")[0].substring(1), StandardCharsets.UTF_8);
        String bucket;
        if (host.equals(regionHost) && key.contains("/")) {
            bucket = key.substring(0, key.indexOf('/'));
            key = key.substring(bucket.length() + 1);
        } else {
            bucket = host.endsWith("." + regionHost) ? host.substring(0, host.length() - regionHost.length() - 1) : "";
        }
        if (refuse) {
            return error(HttpURLConnection.HTTP_FORBIDDEN, "AccessDenied", "The stand-in refuses this request.", requestId, host);
        }
        // Only an object PUT is served; a GET, HEAD or DELETE of an object gets 405 here, where
        // the real service serves them.
        if (!method.equals("PUT") || bucket.isEmpty() || key.isEmpty()) {
            return error(HttpURLConnection.HTTP_BAD_METHOD, "MethodNotAllowed", "The stand-in takes an object's PUT only.", requestId, host);
        }
        // Any bucket name is taken and created on its first PUT, where the real service answers
        // NoSuchBucket for a bucket that does not exist.
        buckets.computeIfAbsent(bucket, b -> new ConcurrentHashMap<>()).put(key, body);
        StringBuilder etag = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                etag.append(String.format("%02X", b));
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return ("HTTP/1.1 200 OK\r\nx-oss-request-id: " + requestId + "\r\nETag: \"" + etag
                + "\"\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(int status, String code, String message, String requestId, String host) {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + host + "</HostId>\n</Error>\n")
                .getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("HTTP/1.1 " + status + " " + code + "\r\nx-oss-request-id: " + requestId
                + "\r\nContent-Type: application/xml\r\nContent-Length: " + xml.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.writeBytes(xml);
        return out.toByteArray();
    }

    /** One line of the request's head, without its line end; empty at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
