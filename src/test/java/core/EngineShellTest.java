/*
 * Robolectric tests of the engine shell around MainActivity. They cover the full-screen window
 * holding GameLoader's engine view and splash, and the JSBridge calls the script makes to drive
 * the splash and to read screen and device data. They also cover script events logged under
 * ConchJNI, the state changes of the TINY-AD adapter, and the network check when the user returns
 * from settings. GameLoader's static gameView and mSplashDialog are the state the tests inspect,
 * and the looper is drained after JSBridge calls whose effects are posted.
 */
package core;

import static com.example.myapplication.EcAdTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.gamecore.R;
import com.example.myapplication.MainActivity;

import demo.JSBridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The engine shell's jobs: MainActivity, splash control, screen info, script events, TINY-AD, network check. */
@RunWith(RobolectricTestRunner.class)
public class EngineShellTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scripts() {
        // Script calls are logged under ConchJNI, so this list is what reached the script, in
        // order.
        return logs("ConchJNI");
    }

    private static View content(Activity activity) {
        // The first child of the content view, where the engine view is placed.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void mainActivityIsFullScreenWithTheEngineViewAndTheSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The full-screen bit must be set in the window's flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(GameLoader.gameView, content(activity));
        assertTrue(GameLoader.mSplashDialog.isShowing());
    }

    @Test
    public void theScriptDrivesTheSplash() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TextView tips = GameLoader.mSplashDialog.findViewById(R.id.tipsView);
        // Before any tips are set, the text is the percent alone.
        JSBridge.loading(42);
        idle();
        assertEquals("42%", tips.getText().toString());

        JSBridge.setTips(new JSONArray(Arrays.asList("加载资源", "正在加载", "即将进入")));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.loading(10);
        idle();
        // With three tips, 10 gives index 10*3/100 = 0 and 50 gives 150/100 = 1.
        assertEquals("加载资源 10%", tips.getText().toString());
        JSBridge.loading(50);
        idle();
        assertEquals("正在加载 50%", tips.getText().toString());
        // 99.9 is shown as 99, cut rather than rounded to 100, and 99*3/100 = 2 picks the last
        // tip.
        JSBridge.loading(99.9);
        idle();
        assertEquals("即将进入 99%", tips.getText().toString());
        // The colour strings are parsed as hex RGB, so #FF0000 and #00FF00 match Color.RED and
        // Color.GREEN.
        assertEquals(Color.RED, tips.getCurrentTextColor());
        View layout = GameLoader.mSplashDialog.findViewById(R.id.layout);
        assertEquals(Color.GREEN, ((ColorDrawable) layout.getBackground()).getColor());

        JSBridge.showTextInfo(false);
        idle();
        // The text is hidden as INVISIBLE rather than GONE, so the check is only that it is not
        // VISIBLE.
        assertTrue(tips.getVisibility() != View.VISIBLE);
        JSBridge.hideSplash();
        idle();
        assertFalse(GameLoader.mSplashDialog.isShowing());
    }

    @Test
    public void screenAndDeviceInfo() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // getScreenInfo returns a JSON string whose fields must match the activity's display
        // metrics.
        JSONObject screen = new JSONObject(JSBridge.getScreenInfo());
        assertEquals(dm.densityDpi, screen.getInt("dpi"));
        assertEquals(dm.density, screen.getDouble("density"), 0.001);
        assertEquals(dm.widthPixels, screen.getInt("widthPixels"));
        assertEquals(dm.heightPixels, screen.getInt("heightPixels"));

        JSONObject device = new JSONObject(JSBridge.getDeviceInfo());
        assertEquals(Build.BRAND, device.getString("brand"));
        assertEquals(Build.MODEL, device.getString("model"));
        assertEquals(Build.MANUFACTURER, device.getString("manufacturer"));
        assertEquals(Build.PRODUCT, device.getString("product"));

        JSBridge.initSafeArea();
        assertEquals(0, JSBridge.getScreenTopMargin());
    }

    @Test
    public void pauseAndResumeReachTheScript() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
        // A pause and then a resume reach the script in that order, followed by the event fired
        // after them.
        controller.pause().resume();
        JSBridge.jsNativeEventFireWith1Num("reward", 1);
        assertEquals(Arrays.asList("window.jsEvent.onPause()", "window.jsEvent.onResume()",
                "window.jsEvent.nativeEventFireWith1Num('reward', 1)"), scripts());
        // the engine itself is paused as well as resumed
        assertEquals(Arrays.asList("game_plugin_onPause", "game_plugin_onResume"), logs("LayaGameEngine"));
    }

    @Test
    public void tinyAdAdapterThroughTheBridge() {
        // Init loads the banner, which is READY after a drain. Show moves it to PLAYING, hide back
        // to READY, and destroy back to INIT.
        JSBridge.adInitBottomBanner("banner", 10.7, 0, false);
        idle();
        assertEquals(AdAdapter.AdLoadResultType.READY, JSBridge.adGetBannerState());
        JSBridge.adShowBottomBanner();
        idle();
        assertEquals(AdAdapter.AdLoadResultType.PLAYING, JSBridge.adGetBannerState());
        JSBridge.adHideBottomBanner();
        idle();
        assertEquals(AdAdapter.AdLoadResultType.READY, JSBridge.adGetBannerState());
        JSBridge.adDestroyBottomBanner();
        idle();
        assertEquals(AdAdapter.AdLoadResultType.INIT, JSBridge.adGetBannerState());

        JSBridge.adInitInterstitial("inter", 0, 0);
        JSBridge.adInitVideoPortrait("video");
        idle();
        assertEquals(AdAdapter.AdLoadResultType.READY, JSBridge.adGetInterstitialState());
        JSBridge.adShowInterstitial();
        idle();
        // A shown interstitial ends in PLAYED, not READY.
        assertEquals(AdAdapter.AdLoadResultType.PLAYED, JSBridge.adGetInterstitialState());
        // an interstitial leaves the ready reward video alone
        assertEquals(AdAdapter.AdLoadResultType.READY, JSBridge.adGetRewardVideoState());

        String reward = "window.jsEvent.nativeEventFireWith1Num('evt', 4)";
        // The first show of the ready portrait video fires the event name with 4 into the script.
        // A second show without a fetch fires nothing, and after adFetchVideoPortrait the next
        // show fires again.
        JSBridge.adShowVideoPortrait("evt");
        idle();
        assertEquals(Arrays.asList(reward), scripts());
        JSBridge.adShowVideoPortrait("evt");
        idle();
        assertEquals(Arrays.asList(reward), scripts());
        JSBridge.adFetchVideoPortrait();
        JSBridge.adShowVideoPortrait("evt");
        idle();
        assertEquals(Arrays.asList(reward, reward), scripts());
    }

    @Test
    public void backFromTheSettingsOnlineRestartsTheEngine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View first = GameLoader.gameView;
        // Coming back from the update check while online replaces the engine view with a new one
        // and places it in the content view.
        activity.onActivityResult(GameLoader.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        idle();
        assertNotSame(first, GameLoader.gameView);
        assertSame(GameLoader.gameView, content(activity));
    }

    @Test
    public void backFromTheSettingsOfflineAsksAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the check see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        View first = GameLoader.gameView;

        activity.onActivityResult(GameLoader.AR_CHECK_UPDATE, Activity.RESULT_OK, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        // While offline, the engine view is left as it was.
        assertSame(first, GameLoader.gameView);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the wireless settings for a result, which the test feeds back
        // below.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        // back from the settings, still offline: asked again; 否 leaves the game
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button finishes the activity and does not restart the engine.
        assertTrue(activity.isFinishing());
        assertSame(first, GameLoader.gameView);
    }
}
