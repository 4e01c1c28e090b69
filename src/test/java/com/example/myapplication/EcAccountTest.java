/*
 * Robolectric tests that start GameMainActivity and check the EC account, billing, event,
 * script-call, back-key and meta-data paths, mostly by what they write to the log. The logs helper
 * imported from EcAdTest reads ShadowLog messages by tag. Tests that compare whole lists or fixed
 * indexes clear ShadowLog first, and tests whose callbacks are posted drain the main looper before
 * reading. Tags separate the sources: ECUnionSDK for SDK calls, GameMainActivity for the
 * activity's callbacks, and ConchJNI for script calls.
 */
package com.example.myapplication;

import static com.example.myapplication.EcAdTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.app_ecunion.JSBridgeEDC;

import core.BaseApplication;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The EC account, payment, event and quit jobs. */
@RunWith(RobolectricTestRunner.class)
public class EcAccountTest {
    private GameMainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSignsInAsGuest() {
        // The guest sign-in finishes through posted work, so the looper is drained before the log
        // is read.
        idle();
        List<String> main = logs("GameMainActivity");
        assertTrue(main.contains("login onSuccess "));
        // The line right after the success message carries the user details, which must name the
        // guest user.
        assertTrue(main.get(main.indexOf("login onSuccess ") + 1).contains("userName=游客"));
    }

    @Test
    public void billingAnswersUnpaid() {
        idle();
        String orderId = GameMainActivity.getOrderIdByTime();
        // The order id must be exactly 22 digits; it is also passed as the assertion message, so a
        // failure prints it.
        assertTrue(orderId, orderId.matches("\\d{22}"));
        GameMainActivity.pay();
        GameMainActivity.checkMissingOrders();
        JSBridgeEDC.querySubscriptionStatus();
        JSBridgeEDC.querySubscriptionRecords();
        // The payment and missing-order answers arrive through posted callbacks, so they are read
        // only after this drain.
        idle();
        List<String> main = logs("GameMainActivity");
        assertTrue(main.contains("pay onFailure errMsg=未支付: test1"));
        assertTrue(main.contains("checkMissingOrders onFailure errMsg=没有漏单"));
    }

    @Test
    public void eventsAndReportsReachTheSdk() {
        // Cleared so that the SDK log starts with this test's calls and the fixed indexes 0 to 6
        // line up with them.
        ShadowLog.clear();
        JSBridgeEDC.onEvent("level_start");
        JSBridgeEDC.onEventObject("level_end");
        JSBridgeEDC.onEventValue("coins", 5);
        JSBridgeEDC.reportUserGameInfoData();
        JSBridgeEDC.jumpSpecialArea();
        JSBridgeEDC.clickGameView(3);
        JSBridgeEDC.showClDialog();
        List<String> sdk = logs("ECUnionSDK");
        assertEquals("onEvent level_start", sdk.get(0));
        assertEquals("onEventObject level_end {ss=1}", sdk.get(1));
        assertEquals("onEventValue coins {} 5", sdk.get(2));
        for (String key : new String[] {"roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter",
                "combatValue", "pointValue"}) {
            // Each role field must be present with an empty value, meaning the key is followed
            // straight by a comma or closing brace. The \b stops a key from matching as the tail
            // of a longer name.
            assertTrue(key, sdk.get(3).matches("reportUserGameInfoData \\{.*\\b" + key + "=[,}].*"));
        }
        assertEquals(List.of("jumpSpecialArea", "clickGameView 3", "showClDialog"), sdk.subList(4, 7));
    }

    @Test
    public void gameInfoAndChannel() {
        ShadowLog.clear();
        JSBridgeEDC.setGameInfo("{\"level\":3}");
        // The malformed JSON string is dropped, so only the first call reaches the SDK log.
        JSBridgeEDC.setGameInfo("{level:");
        assertEquals(List.of("setGameInfo {\"level\":3}"), logs("ECUnionSDK"));
        assertEquals("mi", JSBridgeEDC.getChannelId());
    }

    @Test
    public void scriptEventsStayInsideTheirQuotes() {
        ShadowLog.clear();
        JSBridgeEDC.jsNativeEventFireWith1Num("hp", 3);
        // The quote, backslash and newline in the name come out as \', \\ and \n, so the name
        // cannot close the quoted JavaScript argument early.
        JSBridgeEDC.jsNativeEventFireWith1Num("a'b\\c\nd", 1);
        JSBridgeEDC.jsNativeOnResume();
        JSBridgeEDC.jsNativeOnPause();
        assertEquals(List.of("window.jsEvent.nativeEventFireWith1Num('hp', 3)",
                "window.jsEvent.nativeEventFireWith1Num('a\\'b\\\\c\\nd', 1)",
                "window.jsEvent.onResume()", "window.jsEvent.onPause()"), logs("ConchJNI"));
    }

    @Test
    public void backOffersQuitAndCancelKeepsPlaying() {
        // dispatchKeyEvent returning true shows that the back key was consumed to open the dialog
        // rather than passed on to close the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // its quit button would call System.exit: only look that it is offered
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void manifestMetaData() throws Exception {
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        // Extra entries are written into the package's own meta-data bundle so that empty and
        // padded values can be tried.
        metaData.putString("EMPTY", "");
        metaData.putString("PADDED", "  padded ");
        assertEquals("mi", GameMainActivity.getMetaDataFromApplication(activity, "ECU_CHANNEL", "def"));
        // A missing or empty value falls back to the default, while a null context or an empty key
        // gives an empty string and ignores the default.
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(activity, "MISSING", "def"));
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(activity, "EMPTY", "def"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "ECU_CHANNEL", "def"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(activity, "", "def"));
        // Both the activity's and the application's getMetaData trim the surrounding spaces.
        assertEquals("padded", activity.getMetaData("PADDED"));
        assertEquals("padded", BaseApplication.inst.getMetaData("PADDED"));
    }
}
