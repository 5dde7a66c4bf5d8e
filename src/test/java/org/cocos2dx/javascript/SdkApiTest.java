/*
 * Checks the device getters and the link, clipboard, WeChat, Umeng event and promotion-report
 * calls of the SMGameAPI singleton, each against a fresh Robolectric AppActivity. Results are read
 * from Android shadows (started intents, clipboard, toasts) or from the stubbed SDKs' log lines
 * through AppStartTest.logged. recorder() is also used by AdTest to turn a callback interface into
 * a list of call strings.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppStartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.LoginCallback;
import com.lanrenia.smsdk.api.callback.ShareCallback;
import com.lanrenia.smsdk.api.params.SMGParams;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sdk.game.core.api.GameSdkApi;

@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {

    private final GameSdkApi api = SMGameAPI.getInstance();
    private AppActivity activity;

    @Before
    public void start() {
        // A new activity for each test, taken through create, start and resume.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** A callback of the given type that records each call as "method arg arg...". */
    static <T> T recorder(Class<T> type, List<String> calls) {
        // The handler returns null for every method, so the interface must have only void or
        // object-returning methods; a proxy method with a primitive result throws
        // NullPointerException on a null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // A method without parameters gets null args and is recorded as its name alone, e.g.
            // "shareError"; an argument that prints as empty leaves two spaces.
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg);
            }
            calls.add(call.toString());
            return null;
        }));
    }

    @Test
    public void deviceGettersGiveTheDevicesValues() {
        // Sets the default locale, so the language and country getters are expected to give zh and
        // CN.
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh", api.getLanguage2());
        assertEquals("CN", api.getCountry2());
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, api.getScreenWidth());
        // The dp size is the pixel size over density, rounded: at density 2.625, 1080 px gives
        // 411.43, recorded as 411.
        assertEquals(Math.round(api.getScreenWidth() / density), api.getScreenWidthDp());
        assertEquals(Math.round(api.getScreenHeight() / density), api.getScreenHeightDp());
        assertEquals("zsrun", api.getChannel(activity));
    }

    @Test
    public void openUrlStartsAViewIntent() {
        api.openUrl(activity, "https://example.org/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/page", intent.getDataString());
    }

    @Test
    public void copyTextPutsTextOnTheClipboard() {
        // copyText must report true and leave the text as the first item of the primary clip.
        assertTrue(api.copyText(activity, "invite-42"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openAppLaunchesOnlyAnInstalledApp() {
        // The test app's own package must be launchable, and an unknown package must give false.
        assertTrue(api.openApp(activity, activity.getPackageName()));
        assertFalse(api.openApp(activity, "com.not.installed"));
    }

    @Test
    public void miniProgramWithoutWechatShowsAToast() {
        // Robolectric has no WeChat installed, so a toast is expected instead of a launch;
        // idleMainLooper runs pending main-thread tasks first, so a toast shown through the looper
        // is counted.
        api.launchMiniProgram(activity, "wx123", "gh_abc", "pages/home?from=game", 1);
        ShadowLooper.idleMainLooper();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("WeChat is not installed", message.getText().toString());
    }

    @Test
    public void emptyInputsStopEachCall() {
        // Each empty argument must stop its call before it acts: no activity started, false
        // results, and no toast from any of the three mini-program calls, each missing one of its
        // ids.
        api.openUrl(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(api.copyText(activity, ""));
        assertFalse(api.openApp(activity, ""));
        api.launchMiniProgram(activity, "", "gh_abc", "pages/home", 0);
        api.launchMiniProgram(activity, "wx123", "", "pages/home", 0);
        api.launchMiniProgram(activity, "wx123", "gh_abc", "", 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
        // init2 with null and then with empty params must log its configuration errors under the
        // SMGParams tag instead of throwing.
        api.init2(activity.getApplication(), null);
        assertTrue(logged("SMGParams", "全局参数配置错误"));
        api.init2(activity.getApplication(), new SMGParams());
        assertTrue(logged("SMGParams", "缺少友盟appKey"));
        assertTrue(logged("SMGParams", "缺少微信AppSecret"));
        assertTrue(logged("SMGParams", "友盟设备注册失败"));
    }

    @Test
    public void eventsReachUmengWithTheirAttributes() {
        api.onEvent(activity, "level_start");
        api.onCustomEventJson(activity, "level_end", "{\"level\":3}");
        // The JSON and map forms are expected to reach Umeng as the same onEventObject call,
        // printed as a map such as {level=3}.
        api.onCustomEventMap(activity, "pay", Collections.singletonMap("amount", 6));
        assertTrue(logged("MobclickAgent", "onEvent level_start"));
        assertTrue(logged("MobclickAgent", "onEventObject level_end {level=3}"));
        assertTrue(logged("MobclickAgent", "onEventObject pay {amount=6}"));
    }

    @Test
    public void wechatLoginAndShareRelayUmengsAnswer() {
        List<String> calls = new ArrayList<>();
        // Both callbacks record into one list, so the expected order is the login's error,
        // carrying its message, then the share's error with no arguments.
        api.loginWechat(activity, recorder(LoginCallback.class, calls));
        api.shareWebToWechat(activity, "https://example.org/t.png", "desc", "title", "https://example.org",
                recorder(ShareCallback.class, calls));
        assertEquals(Arrays.asList("loginError WeChat is not installed", "shareError"), calls);
    }

    @Test
    public void promotionReportsReachPromotionReportApi() {
        api.reportLogin("u1");
        api.reportAccountRegister("u1", true);
        // The log must list the arguments in the order given, separated by spaces.
        api.reportPay("t1", "gem", "CNY", 2, "gems", "u1", false, 0);
        api.reportUpgrade("u1", 5);
        assertTrue(logged("PromotionReportAPI", "login u1"));
        assertTrue(logged("PromotionReportAPI", "register u1 true"));
        assertTrue(logged("PromotionReportAPI", "pay t1 gem CNY 2 gems u1 false 0"));
        assertTrue(logged("PromotionReportAPI", "upgrade u1 5"));
    }
}
