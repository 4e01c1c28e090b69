/*
 * Gives the script side a set of static entry points. Most forward unchanged to the same-named
 * static on GameMainActivity, covering ads, event reporting, subscription queries and game info.
 * The last three go the other way: they build a JavaScript statement on window.jsEvent and run it
 * with ConchJNI.RunJS.
 */
package com.example.app_ecunion;

import android.util.Log;

import com.example.myapplication.GameMainActivity;

import layaair.game.browser.ConchJNI;

public class JSBridgeEDC {

    public  static GameMainActivity single;
    public static void showFeedAdForVisibility(boolean isShow, double feedType) {
        GameMainActivity.showFeedAdForVisibility(isShow,  feedType);
    }

    public static void loadFullVideoAd() {
        GameMainActivity.loadFullVideoAd();
    }

    public static void showFullVideoAd() {
        GameMainActivity.showFullVideoAd();
    }

    public static void loadRewardVideoAd() {
        GameMainActivity.loadRewardVideoAd();
    }

    public static void showRewardVideoAd() {
        GameMainActivity.showRewardVideoAd();
    }

    /**
     * Unlike the other forwarders, logs before passing the position through.
     */
    public static void showInterstitialAd(double showPositionX) {
        Log.i("EDCBridge:---","展示插屏---->1");
        GameMainActivity.showInterstitialAd(showPositionX);
    }

    public static void showBannerAdForVisibility(boolean isShow) {
        GameMainActivity.showBannerAdForVisibility(isShow);
    }

    public static void showInfeedAdForVisibility(boolean isShow) {
        GameMainActivity.showInfeedAdForVisibility(isShow);
    }

    public static void jumpSpecialArea() {
        GameMainActivity.jumpSpecialArea();
    }

    public static void reportUserGameInfoData() {
        GameMainActivity.reportUserGameInfoData();
    }

    //上报
    public static void onEvent(String eventId) {
        GameMainActivity.onEvent(eventId);
    }

    public static void onEventObject(String jsonObject) {
        GameMainActivity.onEventObject(jsonObject);
    }

    public static void onEventValue(String eventId,int itemCount) {
        GameMainActivity.onEventValue(eventId,itemCount);
    }

    public static void querySubscriptionStatus() {
        GameMainActivity.querySubscriptionStatus();
    }

    public static void querySubscriptionRecords() {
        GameMainActivity.querySubscriptionRecords();
    }

    public static void clickGameView(int index) {
        GameMainActivity.clickGameView(index);
    }

    /**
     * The only forwarder with a result; it returns GameMainActivity's value as is.
     */
    public static String getChannelId() {
        return GameMainActivity.getChannelId();
    }

    public static void setGameInfo(String gameInfoJson) {
        GameMainActivity.setGameInfo(gameInfoJson);
    }

    public static void showClDialog() {
        GameMainActivity.showClDialog();
    }

    /**
     * A null num throws NullPointerException in toString below; a null type becomes the text null
     * inside the quotes.
     */
    public static void jsNativeEventFireWith1Num(String type, Integer num){
        // keep the type inside the single-quoted JS string literal
        String safeType = type == null ? null : type.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // For type a'b and num 3 the statement is window.jsEvent.nativeEventFireWith1Num('a\'b',
        // 3), with the type escaped and the number written as its decimal text.
        String event = "window.jsEvent.nativeEventFireWith1Num('" + safeType + "', " + num.toString() + ')';
        Log.i("MISDK-AD", event);
        ConchJNI.RunJS(event);
    }

    /**
     * Notifies the script of a resume by calling window.jsEvent.onResume with no arguments;
     * jsNativeOnPause does the same with onPause.
     */
    public static void jsNativeOnResume() {
        Log.i("MISDK-AD", "window.jsEvent.onResume()");
        ConchJNI.RunJS("window.jsEvent.onResume()");
    }

    public static void jsNativeOnPause() {
        Log.i("MISDK-AD", "window.jsEvent.onPause()");
        ConchJNI.RunJS("window.jsEvent.onPause()");
    }


}
