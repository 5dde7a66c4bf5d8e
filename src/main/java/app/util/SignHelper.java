/*
 * Produces an MD5 signature over a map's entries followed by a secret key.
 */
package app.util;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 签名: 参数按键排序拼接 k=v&, 末尾加 key=密钥, 取 MD5
 */
public class SignHelper {

    public static String generateSign(Map<String, Object> map, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys, so {b=2,a=1} with key k signs "a=1&b=2&key=k" whatever the input
        // order.
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return EncryptUtils.encryptMD5ToString(sb.toString());
    }
}
