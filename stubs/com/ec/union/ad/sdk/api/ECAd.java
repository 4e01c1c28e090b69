// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
// BANNER slots go to the platform's banner plug-in; the other types have no view and answer
// through the listener, posted on the main looper.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.banner.BaseBanner;

import org.json.JSONObject;

public class ECAd {
    private static final String TAG = "ECAd";
    private static final String BANNER_PLUGIN = "com.ec.union.miad.Banner";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final IECAdListener mListener;
    private final ECAdType mType;
    private BaseBanner mBanner;
    private FrameLayout mContainer;
    private boolean mReady;

    public ECAd(Activity activity, IECAdListener listener, ECAdType type) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mType = type;
    }

    public void loadAd(String posId) {
        Log.i(TAG, mType + " loadAd " + posId);
        if (mType == ECAdType.BANNER) {
            return;
        }
        mReady = true;
        mHandler.post(mListener::onAdReady);
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(String posId) {
        Log.i(TAG, mType + " showAd " + posId);
        if (mType == ECAdType.BANNER) {
            showBanner(posId);
            return;
        }
        if (!mReady) {
            if (mType == ECAdType.REWARDVIDEO || mType == ECAdType.FULLVIDEO) {
                mHandler.post(() -> mListener.onAdFailed(new ECAdError("ad not loaded: " + posId)));
                return;
            }
            loadAd(posId);
        }
        mReady = false;
        mHandler.post(mListener::onAdShow);
        if (mType == ECAdType.REWARDVIDEO || mType == ECAdType.FULLVIDEO) {
            mHandler.post(mListener::onAdReward);
        }
        if (mType != ECAdType.FEED) {
            mHandler.post(mListener::onAdDismissed);
        }
    }

    private void showBanner(String posId) {
        if (mBanner == null) {
            try {
                mBanner = (BaseBanner) Class.forName(BANNER_PLUGIN).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                mHandler.post(() -> mListener.onAdFailed(new ECAdError("no banner plug-in: " + e)));
                return;
            }
            mContainer = new FrameLayout(mActivity);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mBanner.show(mActivity, mContainer, posId, new JSONObject(), mListener);
    }

    public void setVisibility(boolean visibility) {
        if (mBanner != null) {
            mBanner.setVisibility(visibility);
        }
    }

    public void onStart() {
        Log.i(TAG, mType + " onStart");
        if (mBanner != null) {
            mBanner.onStart(mActivity);
        }
    }

    public void onRestart() {
        Log.i(TAG, mType + " onRestart");
        if (mBanner != null) {
            mBanner.onRestart(mActivity);
        }
    }

    public void onResume() {
        Log.i(TAG, mType + " onResume");
        if (mBanner != null) {
            mBanner.onResume(mActivity);
        }
    }

    public void onPause() {
        Log.i(TAG, mType + " onPause");
        if (mBanner != null) {
            mBanner.onPause(mActivity);
        }
    }

    public void onStop() {
        Log.i(TAG, mType + " onStop");
        if (mBanner != null) {
            mBanner.onStop(mActivity);
        }
    }

    public void onDestroy() {
        Log.i(TAG, mType + " onDestroy");
        if (mBanner != null) {
            mBanner.onDestroy(mActivity);
        }
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, mType + " onNewIntent");
        if (mBanner != null) {
            mBanner.onNewIntent(mActivity, intent);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, mType + " onSaveInstanceState");
        if (mBanner != null) {
            mBanner.onSaveInstanceState(mActivity, outState);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, mType + " onConfigurationChanged");
        if (mBanner != null) {
            mBanner.onConfigurationChanged(mActivity, newConfig);
        }
    }
}
