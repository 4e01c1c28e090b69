// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
// Initialising needs no server here: it answers success on the main looper.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MMAdSdk {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface InitListener {
        void onSuccess();

        void onFailed(String msg);
    }

    public static void init(Context context, InitListener listener) {
        Log.i("MMAdSdk", "init " + context.getPackageName());
        MAIN.post(listener::onSuccess);
    }
}
