/*
 * Shows the opening ad when this activity is created. onCreate registers a listener that only logs
 * each ad event and names GameMainActivity as the splash entry class. It then requests the ad for
 * SPLASH_ID, so the listener and entry class are both set before showSplash is called.
 */
package com.example.myapplication;

import android.os.Bundle;
import android.util.Log;

import com.ec.union.ad.sdk.api.ECSplashActivity;
import com.ec.union.ad.sdk.api.ECSplashMgr;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

public class GameSplashActivity extends ECSplashActivity {
    private static final String TAG = "GameSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failures are only logged here; nothing in this listener starts another screen.
        ECSplashMgr.getInstance().createSplash(new IECAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }
            @Override
            public void onAdFailed(ECAdError ecAdError) {
                Log.i(TAG, "splash onAdFailed: " + ecAdError.toString());
            }
            @Override
            public void onAdReady() {
                 Log.i(TAG, "splash onAdReady");
            }
            @Override
            public void onAdClick() {
                 Log.i(TAG, "splash onAdClick");
            }
            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });
        // Uses getName, so the string stays correct if GameMainActivity is renamed or moved.
        ECSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
        showSplash();
    }

    private void showSplash() {
        ECSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
