package com.ec.union.miad;

import android.app.Activity;

import com.ec.union.ad.sdk.Ut;
import com.xiaomi.ad.mediation.MMAdSdk;

/**
 * The plug-in's hold on the Xiaomi mediation SDK, which is initialised once per process with the
 * application context. A failed init is tried again on the next call.
 */
public class Entry {

    public static Banner adBanner;
    private static boolean isInitSuccess;

    public interface IAdInitListener {
        void onSuccess();

        void onFailed(String msg);
    }

    public static void adInit(Activity activity, final IAdInitListener listener) {
        if (isInitSuccess) {
            listener.onSuccess();
            return;
        }
        MMAdSdk.init(activity.getApplicationContext(), new MMAdSdk.InitListener() {
            @Override
            public void onSuccess() {
                Ut.logI("mi sdk init success");
                isInitSuccess = true;
                listener.onSuccess();
            }

            @Override
            public void onFailed(String msg) {
                Ut.logI("mi sdk init failed: " + msg);
                listener.onFailed(msg);
            }
        });
    }
}
