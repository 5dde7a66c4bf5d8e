/*
 * Checks the reports sent through SMGameAPI as they reach TestServer: the signature on CPS
 * reports, the saving and later resending of failed reports, the gid rule for push tokens, and the
 * update flow that downloads an APK. The static TestServer fields status and apkConfig choose the
 * answer for every request. A test that changes status must set it back, as the retry test does.
 * The requests queue is shared across tests, so next() passes over leftovers from earlier tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.SdkDelegate;
import app.http.FailureLogger;
import sdk.game.core.api.GameSdkApi;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final GameSdkApi api = SMGameAPI.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void cpsReportsArriveSignedWithTheDeviceFields() throws Exception {
        // The three reports are read back by path further down; since next() drops other paths,
        // this relies on activate arriving first, then start_event, then init_event.
        api.reportActivate(app, "wx");
        api.sendStartEvent(app, "qq");
        api.sendInitEvent(app, "dy");
        Map<String, String> report = TestServer.next("/Device/activate");
        assertEquals("qq", TestServer.next("/Device/start_event").get("plat"));
        assertEquals("dy", TestServer.next("/Device/init_event").get("plat"));
        assertEquals("wx", report.get("plat"));
        // oaid must be empty; it is removed together with sign and method, so the expected sign is
        // computed over the remaining fields only.
        assertEquals("", report.remove("oaid"));
        String sign = report.remove("sign");
        report.remove("method");
        assertTrue(report.keySet().containsAll(Arrays.asList("gid", "device", "channel", "os", "ts", "device_uuid",
                "network_state", "device_ua", "imei", "mac", "androiduniqueid")));
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys, so the signed text is each key=value& in key order, followed by
        // key=YOUR_CPS_TG_KEY; fields a=1 and b=2 give "a=1&b=2&key=YOUR_CPS_TG_KEY".
        new TreeMap<>(report).forEach((key, value) -> text.append(key).append('=').append(value).append('&'));
        byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "key=YOUR_CPS_TG_KEY").getBytes(StandardCharsets.UTF_8));
        // The sign must be the uppercase hex of that MD5 digest.
        assertEquals(HexFormat.of().withUpperCase().formatHex(md5), sign);
    }

    @Test
    public void failedReportIsSavedThenResentAndRemovedAtTheNextStart() throws Exception {
        String url = "https://cps.example/Device/init_event";
        String click = "https://cps.example/device/addownclick";
        // With every answer a 500, both the init event and the download-click report fail, and
        // FailureLogger is expected to keep each one under its full URL.
        TestServer.status = 500;
        api.sendInitEvent(app, "wx");
        SdkDelegate.getInstance().reportAdDownloadClick(app, new CommonAppInitParams(), "banner");
        // Polls for about 10 seconds, because the failing reports are stored after the calls
        // return.
        TestServer.waitFor(() -> !FailureLogger.getPendingData(app, url, "").isEmpty()
                && !FailureLogger.getPendingData(app, click, "").isEmpty());
        TestServer.status = 200;
        // Clears older requests, so next() below can only find the resend.
        TestServer.requests.clear();
        // Running onCreate again acts as the next app start, which is expected to resend the saved
        // init event as a GET with its original plat.
        GameApplication.getInstance().onCreate();
        Map<String, String> retry = TestServer.next("/Device/init_event");
        assertEquals("GET", retry.get("method"));
        assertEquals("wx", retry.get("plat"));
        // Both saved entries must be deleted once their resends succeed.
        TestServer.waitFor(() -> FailureLogger.getPendingData(app, url, "").isEmpty()
                && FailureLogger.getPendingData(app, click, "").isEmpty());
    }

    @Test
    public void pushTokenIsNotSentWithoutGid() throws Exception {
        // This params has no cps_gid, so token-a must not be sent.
        api.reportPushRegister(app, "token-a", new SMGParams());
        SMGParams params = new SMGParams();
        params.commonAppInitParams.cps_gid = "1001";
        api.reportPushRegister(app, "token-b", params);
        Map<String, String> post = TestServer.next("/apk/notifyToken");
        // Skips notifyToken posts left from elsewhere; because token-a was reported first, finding
        // token-b as the first "token-" post shows token-a never went out.
        while (!post.get("device_token").startsWith("token-")) {
            post = TestServer.next("/apk/notifyToken");
        }
        assertEquals("token-b", post.get("device_token"));
        assertEquals("Android", post.get("os"));
    }

    /**
     * Builds the getApkConfig answer: JSON whose data field is the Base64 text of the
     * AES/ECB/PKCS5 encryption of a JSON config, with sfgx choosing whether the update runs and
     * xzdz giving the APK link. The key string is 16 bytes, an AES-128 key, and the app is
     * expected to decrypt with the same key.
     */
    private static String apkConfig(String sfgx, String apkUrl) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        String data = "{\"sfgx\":\"" + sfgx + "\",\"xzdz\":\"" + apkUrl + "\",\"version\":\"1.0.2\",\"msg\":\"fixes\",\"size\":\"3\"}";
        return "{\"data\":\"" + Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8))) + "\"}";
    }

    @Test
    public void updateDownloadsAndOpensTheInstallPageOnlyForXyx() throws Exception {
        TestServer.apkConfig = apkConfig("no", "https://apk-config.example/old.apk");
        // With sfgx "no" the config is fetched but nothing may be downloaded; the post must carry
        // version 3, the package name and the channel.
        api.reportAd(app, 3, "org.cocos2dx.javascript", 0, "zsrun");
        Map<String, String> post = TestServer.next("/Gameapi/getApkConfig");
        assertEquals("3", post.get("version"));
        assertEquals("org.cocos2dx.javascript", post.get("package_name"));
        assertEquals("zsrun", post.get("channel"));
        TestServer.apkConfig = apkConfig("xyx", "https://apk-config.example/new.apk");
        api.reportAd(app, 3, "org.cocos2dx.javascript", 0, "zsrun");
        // The stubbed DownloadManager downloads on its own thread, so the test polls until the
        // install page is started.
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        File apk = new File(app.getCacheDir(), "smallgame.apk");
        // The install intent must point at smallgame.apk in the cache folder, and that file must
        // hold TestServer's "APK" body.
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("APK", Files.readString(apk.toPath()));
        // The link from the "no" config must never have been fetched.
        assertFalse(TestServer.paths.contains("/old.apk"));
    }
}
