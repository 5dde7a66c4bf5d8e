/*
 * Every request is queued in requests as {method, path, query or form body}, and its path is also
 * added to paths. next() takes entries from the queue, dropping those for other paths, and
 * waitFor() polls a condition. status and apkConfig are static and volatile, so a test thread can
 * change the answer that the server's threads send. start() must run before any request is
 * expected, and stop() frees the port for the next test class.
 */
package org.cocos2dx.javascript;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The CPS and update servers on 127.0.0.1:443 (the hosts file points their names here), recording each request. */
class TestServer {

    /**
     * Consumed by next(); being a blocking queue, it lets next() wait for a request still in
     * flight.
     */
    static final BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    /**
     * Keeps every path ever requested and is never consumed, so a test can show a path was never
     * hit.
     */
    static final List<String> paths = new CopyOnWriteArrayList<>();
    static volatile int status = 200;
    static volatile String apkConfig = "";
    private static HttpsServer server;

    static void start() throws Exception {
        // The server's key comes from the keystore named by the javax.net.ssl.trustStore system
        // property, opened with one password for the store and its key; that store must therefore
        // also hold a private key.
        char[] password = "changeit".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source select the JDK defaults; HttpsConfigurator asks
        // for no client certificate.
        ssl.init(keys.getKeyManagers(), null, null);
        // A backlog of 0 lets the system choose its default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            paths.add(path);
            // GET parameters come from the query and POST parameters from the form body, so next()
            // parses both the same way; when a query is present, the body is not recorded.
            requests.add(new String[]{exchange.getRequestMethod(), path, query == null ? form : query});
            // APK paths answer the bytes "APK", getApkConfig the current apkConfig, and every
            // other path a JSON success with code 0.
            byte[] body = (path.endsWith(".apk") ? "APK" : path.endsWith("getApkConfig") ? apkConfig
                    : "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}").getBytes(StandardCharsets.UTF_8);
            // status applies to every path, so 500 also fails config fetches and APK downloads.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Drops entries left in the static queue by an earlier class.
        requests.clear();
    }

    static void stop() {
        server.stop(0);
    }

    /** The parameters of the next request to the path, with "method" and "path"; requests to other paths are passed. */
    static Map<String, String> next(String path) throws InterruptedException {
        for (String[] r; (r = requests.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (r[1].equals(path)) {
                Map<String, String> params = new HashMap<>();
                for (String pair : r[2].split("&")) {
                    String[] kv = pair.split("=", 2);
                    params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                // Put last, so a parameter named method is replaced by the HTTP method.
                params.put("method", r[0]);
                return params;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks about every 20 ms and throws once 500 sleeps have passed, about 10 seconds.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
