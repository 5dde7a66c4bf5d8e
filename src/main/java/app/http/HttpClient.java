/*
 * Runs GET and form POST requests over HttpURLConnection on one shared background thread and
 * reports each result to an HttpCallback on that thread. post turns the map into a query string
 * with KeyUtil, strips its leading '?' and sends the rest as a form body; get sends no body.
 * Requests run one at a time, in the order they were submitted.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求, 在子线程中执行并回调
 */
public class HttpClient {

    /**
     * A single thread means requests queue and never overlap. Callbacks also run on this thread,
     * not on the UI thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    //表单 POST
    public static void post(String url, Map<String, Object> map, HttpCallback callback) {
        // encrypt returns "?k1=v1&k2=v2", and substring(1) drops the '?', so {a=1,b=2} becomes
        // "a=1&b=2". An empty map gives "?", which leaves an empty body.
        request(url, KeyUtil.encrypt(map).substring(1), callback);
    }

    public static void get(String url, HttpCallback callback) {
        request(url, null, callback);
    }

    private static void request(String url, String form, HttpCallback callback) {
        EXECUTOR.execute(() -> {
            String body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // A null form means GET. Any non-null form, even an empty one, turns on output,
                // which makes HttpURLConnection send a POST.
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // An error status such as 404 or 500 makes getInputStream throw, so the request
                // ends in onFailure.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    in.transferTo(bytes);
                    body = bytes.toString(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                callback.onFailure(url, e);
                return;
            }
            // onResponse is called outside the try, so an exception thrown by the callback itself
            // is never reported as a request failure.
            callback.onResponse(url, body);
        });
    }
}
