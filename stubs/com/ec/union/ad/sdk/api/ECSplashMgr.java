// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
// There is no splash ad: showSplash answers onAdFailed, then goes on to the entry activity as the
// SDK would after an ad.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class ECSplashMgr {
    private static final ECSplashMgr sInstance = new ECSplashMgr();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private IECAdListener mListener;
    private String mEntryClsNm;

    public static ECSplashMgr getInstance() {
        return sInstance;
    }

    void attach(Activity activity) {
        mActivity = activity;
    }

    public void createSplash(IECAdListener listener) {
        mListener = listener;
    }

    public void setSplashEntryClsNm(String entryClsNm) {
        mEntryClsNm = entryClsNm;
    }

    public void showSplash(final String posId) {
        final Activity activity = mActivity;
        final IECAdListener listener = mListener;
        final String entryClsNm = mEntryClsNm;
        mHandler.post(() -> {
            if (listener != null) {
                listener.onAdFailed(new ECAdError("no splash ad for " + posId));
            }
            activity.startActivity(new Intent().setClassName(activity, entryClsNm));
            activity.finish();
        });
    }
}
