// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
// Sign-in answers with a guest, billing answers unpaid, analytics are logged. Answers are posted
// on the main looper, as the service's would come later.
package com.ec.union.ecu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ECUnionSDK {
    private static final String TAG = "ECUnionSDK";
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Application sApplication;

    public static void attachBaseContext(Context context) {
        Log.i(TAG, "attachBaseContext");
    }

    public static void onApplicationCreate(Application application) {
        sApplication = application;
        Log.i(TAG, "onApplicationCreate");
    }

    public static void onApplicationLowMemory(Application application) {
        Log.i(TAG, "onApplicationLowMemory");
    }

    public static void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "onApplicationConfigurationChanged");
    }

    public static void onApplicationTerminate(Application application) {
        Log.i(TAG, "onApplicationTerminate");
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public static boolean isShowBlock() {
        return false;
    }

    public static void login(Activity activity, final IECELoginResultListener listener) {
        final UserInfo guest = new UserInfo("guest-" + Long.toHexString(System.currentTimeMillis()), "游客");
        sHandler.post(() -> listener.onSuccess(guest));
    }

    public static void pay(Activity activity, final PayInfo payInfo, final IECEPayResultListener listener) {
        sHandler.post(() -> listener.onFailure("未支付: " + payInfo.getPayCode()));
    }

    public static void checkMissingOrders(Activity activity, final IMissingRewardResultListener listener) {
        sHandler.post(() -> listener.onFailure("没有漏单"));
    }

    public static void querySubscriptionStatus(Activity activity, final IECQuerySubsResultListener listener) {
        sHandler.post(() -> listener.onSuccess(new ArrayList<EPSubscriptionInfo>()));
    }

    public static void querySubscriptionRecords(Activity activity, final IECQuerySubsResultListener listener) {
        sHandler.post(() -> listener.onSuccess(new ArrayList<EPSubscriptionInfo>()));
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "onEventObject " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int count) {
        Log.i(TAG, "onEventValue " + eventId + " " + map + " " + count);
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> map) {
        Log.i(TAG, "reportUserGameInfoData " + map);
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea");
    }

    public static void clickGameView(int index) {
        Log.i(TAG, "clickGameView " + index);
    }

    public static void setGameInfo(JSONObject gameInfo) {
        Log.i(TAG, "setGameInfo " + gameInfo);
    }

    public static void showClDialog() {
        Log.i(TAG, "showClDialog");
    }

    public static String getChannelId() {
        if (sApplication == null) {
            return "";
        }
        try {
            Object channel = sApplication.getPackageManager().getApplicationInfo(sApplication.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("ECU_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    public static void quit(Activity activity, final IECQuitResultListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (DialogInterface dialog, int which) -> listener.onQuit())
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> listener.onCancel())
                .show();
    }
}
