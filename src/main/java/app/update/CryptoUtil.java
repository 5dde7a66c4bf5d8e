/*
 * Decrypts Base64 text with AES, using the UTF-8 bytes of key, and returns the plaintext as UTF-8.
 */
package app.update;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 解密, data 为 Base64
 */
public class CryptoUtil {

    //解密失败返回 ""
    public static String decrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes once UTF-8 encoded, or init throws and the method
            // falls to its catch.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
