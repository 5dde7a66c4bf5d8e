/*
 * Builds a URL-encoded query string from a map, in the map's iteration order, with a leading '?'.
 */
package app.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

/**
 * 参数拼接为查询串: ?k1=v1&k2=v2
 */
public class KeyUtil {

    public static String encrypt(Map<String, Object> map) {
        // An empty map yields just "?". A null value becomes the text "null" through
        // String.valueOf.
        StringJoiner joiner = new StringJoiner("&", "?", "");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            joiner.add(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8) + "="
                    + URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        return joiner.toString();
    }
}
