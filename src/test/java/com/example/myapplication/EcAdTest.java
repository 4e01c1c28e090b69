/*
 * Robolectric tests that drive the EC ad jobs through the static JSBridgeEDC calls and ECVideoAd
 * on a GameMainActivity, and judge them by their log lines. Each test starts from a set-up
 * activity with the looper drained and ShadowLog cleared, so only its own lines are counted. logs
 * reads messages by tag, count counts exact matches, and findText searches a view tree
 * depth-first; other test classes import logs and findText. The tags separate the sources: ECAd
 * for plug-in calls, GameMainActivity for callbacks, and ExportJavaFunction for calls made back
 * into the script.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.app_ecunion.ECVideoAd;
import com.example.app_ecunion.JSBridgeEDC;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The EC ad jobs that the game script starts through JSBridgeEDC and ECVideoAd. */
@RunWith(RobolectricTestRunner.class)
public class EcAdTest {
    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
        // Launch-time work runs first and its log lines are cleared next, so the counts in each
        // test start from zero.
        idle();
        ShadowLog.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages logged under the tag, in the order they were logged.
     */
    public static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    private static long count(String tag, String msg) {
        return logs(tag).stream().filter(msg::equals).count();
    }

    /** The first TextView under view whose text starts with prefix, or null. */
    public static TextView findText(View view, String prefix) {
        // The view is checked before its children, so the first match in pre-order is returned,
        // and the search returns at once when a match is found.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View bannerContainer() {
        // The banner container is the content view's second child; the engine view is the first.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    @Test
    public void bannerShowsAPlaceholderAndTogglesEveryFifthAsk() {
        JSBridgeEDC.showBannerAdForVisibility(true);
        idle();
        View container = bannerContainer();
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView bar = findText(container, "广告");
        assertNotNull(bar);
        assertTrue(bar.isShown());
        assertTrue(logs("GameMainActivity").contains("banner onAdShow"));

        JSBridgeEDC.showBannerAdForVisibility(false);
        // Hiding sets GONE at once, with no drain needed.
        assertEquals(View.GONE, container.getVisibility());
        // After the first showAd, the next four visible asks only make the container visible
        // again. The fifth visible ask after the first one calls showAd a second time.
        for (int i = 0; i < 4; i++) {
            JSBridgeEDC.showBannerAdForVisibility(true);
        }
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, count("ECAd", "BANNER showAd 1000001678"));
        JSBridgeEDC.showBannerAdForVisibility(true);
        assertEquals(2, count("ECAd", "BANNER showAd 1000001678"));
    }

    @Test
    public void feedSlotsKeepTheirOwnCountersAndReplayOnReady() {
        // Feed slots 1 and 2 and the infeed slot each show their own position id once.
        JSBridgeEDC.showFeedAdForVisibility(true, 1);
        JSBridgeEDC.showFeedAdForVisibility(true, 2);
        JSBridgeEDC.showInfeedAdForVisibility(true);
        idle();
        assertEquals(1, count("ECAd", "FEED showAd 1000001677"));
        assertEquals(1, count("ECAd", "FEED showAd 1000001683"));
        assertEquals(1, count("ECAd", "FEED showAd 1000001684"));
        List<String> main = logs("GameMainActivity");
        // Each slot's ready callback is followed straight away by a log setting that slot visible,
        // which replays the visibility that was asked for before the ad was ready.
        assertEquals("设置feed广告Visibility：true", main.get(main.indexOf("feed onAdReady") + 1));
        assertEquals("设置feed2广告Visibility：true", main.get(main.indexOf("feed2 onAdReady") + 1));
        assertEquals("设置原生信息流3广告Visibility：true", main.get(main.indexOf("infeed onAdReady") + 1));

        // Slot 0 shows position 1000001683, the same id as slot 2. Four asks leave that id's count
        // at 1, the fifth raises it to 2, and the other two ids stay at 1.
        for (int i = 0; i < 4; i++) {
            JSBridgeEDC.showFeedAdForVisibility(true, 0);
        }
        assertEquals(1, count("ECAd", "FEED showAd 1000001683"));
        JSBridgeEDC.showFeedAdForVisibility(true, 0);
        assertEquals(2, count("ECAd", "FEED showAd 1000001683"));
        assertEquals(1, count("ECAd", "FEED showAd 1000001677"));
        assertEquals(1, count("ECAd", "FEED showAd 1000001684"));
    }

    @Test
    public void interstitialSlots() {
        // Slot 1's interstitial is both shown and dismissed within a single drain.
        JSBridgeEDC.showInterstitialAd(1);
        idle();
        assertTrue(logs("GameMainActivity").contains("interstitial onAdShow"));
        assertTrue(logs("GameMainActivity").contains("interstitial onAdDismissed"));
        JSBridgeEDC.showInterstitialAd(2);
        idle();
        assertTrue(logs("GameMainActivity").contains("interstitial2 onAdShow"));
    }

    @Test
    public void fullAndRewardVideos() throws InterruptedException {
        // not ready: each loads instead, and starts its own 3000 ms debounce (on the real clock)
        JSBridgeEDC.showFullVideoAd();
        JSBridgeEDC.showRewardVideoAd();
        idle();
        List<String> main = logs("GameMainActivity");
        assertTrue(main.contains("full video ad is not ready"));
        assertTrue(main.contains("fullVideo onAdReady"));
        assertTrue(main.contains("reward video ad is not ready"));
        assertTrue(main.contains("rewardVideo onAdReady"));
        // Sleeps just past 3000 ms so the shows below fall outside the debounce that the earlier
        // calls started.
        Thread.sleep(3100);

        JSBridgeEDC.loadFullVideoAd();
        idle();
        // Each video is shown twice in a row, but only one show of each is logged, and the
        // activity passes exactly one reward to the script.
        JSBridgeEDC.showFullVideoAd();
        JSBridgeEDC.showFullVideoAd();
        JSBridgeEDC.showRewardVideoAd();
        JSBridgeEDC.showRewardVideoAd();
        idle();
        assertEquals(1, count("GameMainActivity", "fullVideo onAdShow"));
        assertEquals(1, count("ExportJavaFunction", GameMainActivity.class.getName() + ".onAdReward()"));
        assertEquals(1, count("GameMainActivity", "rewardVideo onAdShow"));
        main = logs("GameMainActivity");
        // The reward video is loaded again after it is dismissed, so its last ready comes after
        // its last dismissal.
        assertTrue(main.lastIndexOf("rewardVideo onAdReady") > main.lastIndexOf("rewardVideo onAdDismissed"));
    }

    @Test
    public void scriptVideoAdRewardsOrFails() {
        // A video that was never loaded reports a failure to the script when shown.
        ECVideoAd empty = new ECVideoAd();
        empty.show();
        idle();
        assertEquals(1, count("ExportJavaFunction", ECVideoAd.class.getName() + ".onAdFailed()"));

        // A loaded video, once shown, reports a reward to the script instead.
        ECVideoAd video = new ECVideoAd();
        video.loadAd();
        idle();
        video.show();
        idle();
        assertEquals(1, count("ExportJavaFunction", ECVideoAd.class.getName() + ".onAdReward()"));
    }

    @Test
    public void lifecycleReachesEveryAd() {
        JSBridgeEDC.showBannerAdForVisibility(true);
        idle();
        ShadowLog.clear();
        // These calls all come after ShadowLog is cleared, so every ECAd lifecycle line counted
        // below comes from them.
        controller.saveInstanceState(new Bundle()).newIntent(new Intent());
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        controller.pause().resume().pause().stop().destroy();
        for (String event : new String[] {"onSaveInstanceState", "onNewIntent", "onConfigurationChanged",
                "onResume", "onStop", "onDestroy"}) {
            for (String type : new String[] {"BANNER", "INTERSTITIAL", "REWARDVIDEO", "FULLVIDEO", "FEED"}) {
                assertTrue(type + " " + event, logs("ECAd").contains(type + " " + event));
            }
            // Exactly eight ECAd lines end with each event; the five named types account for at
            // least five of them.
            assertEquals(event, 8, logs("ECAd").stream().filter(m -> m.endsWith(" " + event)).count());
        }
        // The controller pauses twice, so onPause is counted twice as often, 16 lines against the
        // eight of each other event.
        assertEquals(16, logs("ECAd").stream().filter(m -> m.endsWith(" onPause")).count());
    }
}
