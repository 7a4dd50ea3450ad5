/*
 * Stand-in for the naming API (http://api.namesite.example/api/lorvero/...) and for the remote
 * config file (https://www.namesite.example/data/majia.json and its recommendation icon). A JDK
 * HttpServer on loopback, reached through the http.proxyHost/http.proxyPort System properties, and
 * an HttpsServer with a certificate for www.namesite.example that keytool makes at start, reached
 * through a CONNECT tunnel set as https.proxyHost/https.proxyPort; the JVM's default HTTPS socket
 * factory trusts that certificate. So the app's URLs stay as written. Names and details are
 * computed from the request; they are not the real service's answers.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    static final String[] BOY = {"浩", "宇", "轩", "博", "文", "睿", "泽", "明", "俊", "辰"};
    static final String[] GIRL = {"欣", "怡", "雅", "涵", "悦", "琪", "婉", "静", "诗", "萱"};
    static final String[] GUA = {"乾", "坤", "屯", "蒙", "需", "讼", "师", "比", "小畜", "履", "泰", "否",
            "同人", "大有", "谦", "豫", "随", "蛊", "临", "观", "噬嗑", "贲", "剥", "复", "无妄", "大畜",
            "颐", "大过", "坎", "离", "咸", "恒", "遁", "大壮", "晋", "明夷", "家人", "睽", "蹇", "解",
            "损", "益", "夬", "姤", "萃", "升", "困", "井", "革", "鼎", "震", "艮", "渐", "归妹", "丰",
            "旅", "巽", "兑", "涣", "节", "中孚", "小过", "既济", "未济"};
    static final String[] WU_XING = {"金", "木", "水", "火", "土"};

    static HttpServer server;
    static HttpsServer tlsServer;
    static int tunnelPort;
    static volatile String config;

    public static synchronized int start() {
        if (server == null) {
            // Threads inherit the daemon flag of their creator, so the server is started from a
            // daemon thread: then its dispatcher never keeps the JVM alive.
            Thread starter = new Thread(() -> {
                SSLContext tls;
                try {
                    tls = tls();
                    tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    tunnelPort = tunnel();
                    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
                // This replaces the process-wide default factory of HttpsURLConnection, not just
                // this server's setting. Any HTTPS connection that keeps the default factory then
                // checks the server's certificate only against the one certificate made by
                // keytool, not against the platform's usual trusted authorities.
                HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
                for (HttpServer s : new HttpServer[]{server, tlsServer}) {
                    s.createContext("/", StandInServer::handle);
                    s.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stand-in-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    s.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (server == null) {
                throw new IllegalStateException("stand-in server did not start");
            }
        }
        int port = server.getAddress().getPort();
        // These properties are set on every call, even when the servers already run, and they hold
        // for the whole process. Each HttpURLConnection that goes through the default proxy
        // selector then reaches the loopback servers instead of the hosts its URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnelPort));
        return port;
    }

    /** A key and certificate for the config host, made by the JDK's keytool, and trust in them. */
    static SSLContext tls() throws IOException {
        File store = File.createTempFile("stand-in", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] password = "stand-in".toCharArray();
        try {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-keyalg", "EC", "-alias", "stand-in", "-dname", "CN=www.namesite.example",
                    "-ext", "SAN=dns:www.namesite.example", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", new String(password)).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The HTTPS proxy: answers each CONNECT and joins its connection to the HTTPS server. */
    static int tunnel() throws IOException {
        ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket client = listener.accept();
                    daemon(() -> connect(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return listener.getLocalPort();
    }

    static void connect(Socket client) {
        // Unlike a real HTTPS proxy, the tunnel never reads the host named in the CONNECT line, so
        // each tunnelled connection goes to the loopback HTTPS server, whatever host the client
        // asked for.
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            // The CONNECT request and its headers end with an empty line.
            for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) >= 0; ) last = last << 8 | c;
            client.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pump(in, target));
            pump(target.getInputStream(), client);
        } catch (IOException e) {
            // The client or the server went away.
        }
    }

    static void pump(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // Either end closed.
        }
    }

    static void daemon(Runnable work) {
        Thread t = new Thread(work, "stand-in-tunnel");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Serves json as majia.json instead of the file; null serves the file again.
     */
    public static void setConfig(String json) {
        config = json;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            // A proxied request carries an absolute URI, but only its method and path are kept. A
            // request to any host with one of these paths gets the same answer here, whereas a
            // forwarding proxy would pass it on to that host.
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            switch (route) {
                case "GET /data/majia.json":
                    String json = config;
                    send(ex, 200, "application/json; charset=utf-8",
                            json != null ? json.getBytes(StandardCharsets.UTF_8) : resource("majia.json"));
                    break;
                case "GET /data/icon.png":
                    send(ex, 200, "image/png", resource("icon.png"));
                    break;
                case "POST /api/lorvero/named/bagua":
                case "POST /api/lorvero/namedetail":
                case "GET /api/lorvero/baguadetail":
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    if (auth == null || !auth.startsWith("QM ")) {
                        sendText(ex, 401, "missing authorization");
                    } else if (route.startsWith("GET")) {
                        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
                        sendJson(ex, baguaDetail(need(q, "firstName"), need(q, "lastName"), q.get("lang")).toString());
                    } else {
                        Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                        sendJson(ex, route.endsWith("bagua") ? named(p).toString()
                                : nameDetail(need(p, "FirstName"), need(p, "LastName")).toString());
                    }
                    break;
                default:
                    sendText(ex, 404, "not found");
            }
        } catch (IllegalArgumentException e) {
            sendText(ex, 400, e.getMessage());
        } catch (JSONException e) {
            sendText(ex, 500, e.getMessage());
        }
    }

    static JSONArray named(Map<String, String> p) throws JSONException {
        String first = need(p, "FirstName");
        String[] pool = number(p, "Gender", 1) == 0 ? GIRL : BOY;
        int count = number(p, "Count", 2);
        long page = number(p, "Page", 1);
        long size = number(p, "PageCount", 50);
        if (count < 1 || count > 2 || page < 1 || size < 1) {
            throw new IllegalArgumentException("bad Count, Page or PageCount");
        }
        int n = pool.length;
        long total = count == 1 ? n : n * n;
        JSONArray names = new JSONArray();
        for (long i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            String last = count == 1 ? pool[(int) i] : pool[(int) i / n] + pool[(int) i % n];
            names.put(name(first, last));
        }
        return names;
    }

    static JSONObject name(String first, String last) throws JSONException {
        int sum = (first + last).codePoints().sum();
        double score = (6000 + sum * 7919L % 4000) / 100.0;
        return new JSONObject().put("Name", first + last).put("FirstName", first).put("LastName", last)
                .put("BenGua", GUA[sum % 64]).put("Score", score)
                .put("Rating", score >= 90 ? "大吉" : score >= 75 ? "吉" : "中吉");
    }

    static JSONObject nameDetail(String first, String last) throws JSONException {
        JSONArray chars = new JSONArray();
        for (int cp : (first + last).codePoints().toArray()) {
            chars.put(new JSONObject().put("Char", new String(Character.toChars(cp)))
                    .put("Unicode", String.format("U+%04X", cp)).put("WuXing", WU_XING[cp % 5]));
        }
        return name(first, last).put("Chars", chars);
    }

    static JSONObject baguaDetail(String first, String last, String lang) throws JSONException {
        int i = (first + last).codePoints().sum() % 64;
        String gua = GUA[i];
        String text = "tw".equals(lang) ? "本卦為%s卦。%s卦居六十四卦第%d位，取名者宜順其象而行，守正則吉。"
                : "本卦为%s卦。%s卦居六十四卦第%d位，取名者宜顺其象而行，守正则吉。";
        return new JSONObject().put("Name", first + last).put("BenGua", gua)
                .put("Explain", String.format(text, gua, gua, i + 1));
    }

    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + key);
        }
        return value;
    }

    static int number(Map<String, String> p, String key, int missing) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? missing : Integer.parseInt(value.trim());
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void sendText(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
