/*
 * Drives the ad calls of the SMGameAPI singleton inside a Robolectric-built AppActivity and checks
 * which AdCallback methods fire, and in what order. The callback is a recording proxy, so each
 * call lands in the shared calls list as its method name and arguments. run() builds the list a
 * test expects. Within one test the list is cleared between ad kinds, so each assertion sees only
 * the last ad's calls. The stubbed CSJ loader answers before returning, so the list is complete as
 * soon as a show call ends.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.SdkApiTest.recorder;
import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdk.game.core.api.GameSdkApi;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private final GameSdkApi api = SMGameAPI.getInstance();
    private final List<String> calls = new ArrayList<>();
    /**
     * Every AdCallback method called appends its name and arguments to calls; see
     * SdkApiTest.recorder.
     */
    private final AdCallback callback = recorder(AdCallback.class, calls);
    /**
     * JUnit makes a new test instance per test, so code ids set on params in one test never reach
     * another; emptyCodeIdReachesOnError relies on that.
     */
    private final CommonAdParams params = new CommonAdParams();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private FrameLayout container;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume before any ad call.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        container = new FrameLayout(activity);
    }

    /**
     * Appends the fixed network tag "csj" and the ad type to each method name, e.g. run("banner",
     * "onAdShow") gives ["onAdShow csj banner"].
     */
    private List<String> run(String adType, String... methods) {
        List<String> expected = new ArrayList<>();
        for (String method : methods) {
            expected.add(method + " csj " + adType);
        }
        return expected;
    }

    @Test
    public void videoAdsReportTheirWholeRun() {
        params.reawrdedAdCodeId = "945001";
        params.rewardedName = "gold";
        params.rewardedNum = 10;
        params.fullScreenVideoAdCodeId = "945002";
        api.showRewardedAd(activity, params, callback);
        assertEquals(run("rewardAd", "onAdLoadSuccess", "onAdShow", "onAdCompleted", "onAdClose"), calls);
        // Cleared so the next assertion compares only the full-screen ad's calls.
        calls.clear();
        api.showFullScreenVideoAd2(activity, params, callback);
        assertEquals(run("fullVideo", "onAdLoadSuccess", "onAdShow", "onAdCompleted", "onAdClose"), calls);
    }

    @Test
    public void expressAdsLandInTheirContainersAndReportClicks() {
        params.flowAdContainer = container;
        params.flowAdCodeId = "945003";
        params.flowAdWPx = 600;
        params.flowAdHPx = 300;
        api.showInformationFlowAd2(activity, params, callback);
        // Taps the first view the flow ad put into container; getChildAt(0) is null if nothing was
        // added, and the click would then throw.
        container.getChildAt(0).performClick();
        assertEquals(run("flowAd", "onAdLoadSuccess", "onAdShow", "onAdClicked"), calls);
        calls.clear();
        params.bannerContainer = new FrameLayout(activity);
        params.bannerCodeId = "945004";
        params.bannerCarouselMS = 30000;
        api.showBannerAd(activity, params, callback);
        params.bannerContainer.getChildAt(0).performClick();
        assertEquals(run("banner", "onAdLoadSuccess", "onAdShow", "onAdClicked"), calls);
        calls.clear();
        params.interstitialAdCodeId = "945005";
        api.showInterstitialAd2(activity, params, callback);
        // The interstitial is expected to report only load and show, under the capitalised tag
        // "Interstitial".
        assertEquals(run("Interstitial", "onAdLoadSuccess", "onAdShow"), calls);
    }

    @Test
    public void emptyCodeIdReachesOnError() {
        // No code id is set on params in this test, so the stubbed load answers error 40006; the
        // doubled space in the expected text is an argument that prints as empty.
        api.showRewardedAd(activity, params, callback);
        assertEquals(Arrays.asList("onError csj rewardAd  40006:code id is empty"), calls);
    }

    @Test
    public void destroyReleasesTheShownAds() {
        params.bannerContainer = container;
        params.bannerCodeId = "945004";
        api.showBannerAd(activity, params, callback);
        // Destroying the activity is expected to release the banner, so a later click on the view
        // still in container records nothing.
        controller.pause().stop().destroy();
        // Drops the load and show calls from before the destroy, leaving only what the click might
        // cause.
        calls.clear();
        container.getChildAt(0).performClick();
        assertEquals(new ArrayList<>(), calls);
    }
}
