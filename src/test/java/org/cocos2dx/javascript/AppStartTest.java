/*
 * Checks what launching AppActivity sets off: reports reaching the local TestServer, log lines
 * written by the stubbed SDKs, and the answers of the Advert bridge. One TestServer is started per
 * class and shared by its tests. Log checks go through logged(), which searches Robolectric's
 * captured log by tag, so each one depends on the stubs writing exactly those tags and texts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.util.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before all tests of the class; the server holds port 443 until stopServer.
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    static boolean logged(String tag, String text) {
        // Matches by substring, so "onPause AppActivity" also matches a longer message; SdkApiTest
        // uses it too.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startInitialisesSdksAndReportsInstallLoginAndPushToken() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // TestServer.next drops requests to other paths, so reading the token first means the
        // install and login reports must arrive after it, in that order.
        Map<String, String> token = TestServer.next("/apk/notifyToken");
        assertEquals("1001", token.get("gid"));
        assertFalse(token.get("device_token").isEmpty());
        Map<String, String> install = TestServer.next("/Device/install");
        assertEquals("1001", install.get("gid"));
        assertEquals("zsrun", install.get("channel"));
        // 32 characters is the length of a hex MD5 digest, the form ReportTest checks in full.
        assertEquals(32, install.get("sign").length());
        assertTrue(install.containsKey("oaid"));
        assertEquals(DeviceInfo.getDeviceId(GameApplication.getInstance()), install.get("device"));
        assertEquals("POST", TestServer.next("/Device/login_log").get("method"));
        assertTrue(LogUtils.getConfig().isLogSwitch());
        assertTrue(logged("TTAdSdk", "init YOUR_CSJ_APP_ID"));
        assertTrue(logged("PushAgent", "onAppStart"));
    }

    @Test
    public void lifecycleReachesUmeng() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(logged("MobclickAgent", "onResume AppActivity"));
        controller.pause();
        assertTrue(logged("MobclickAgent", "onPause AppActivity"));
        AppActivity activity = controller.get();
        activity.startActivityForResult(new Intent("pick"), 7);
        // Feeds a result for request code 7 back to the activity; RESULT_OK is -1, which is why
        // the expected log reads "7 -1".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(logged("UMShareAPI", "onActivityResult 7 -1"));
    }

    @Test
    public void advertBridgeAnswersThroughTheApp() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The visibility is checked only after idleMainLooper runs the main looper's pending
        // tasks, so a change that closeBg queues there is seen.
        assertEquals(123, Advert.closeBg("1"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.background.getVisibility());
        assertEquals("zsrun", Advert.getChannel("1"));
        String deviceId = Advert.getDeviceId("1");
        assertFalse(deviceId.isEmpty());
        assertEquals(DeviceInfo.getDeviceId(activity), deviceId);
    }
}
