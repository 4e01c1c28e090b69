/*
 * Wraps one rewarded-video ECAd and relays its outcome to the script side. The constructor builds
 * the ad with a listener, and loadAd and show both act on the slot REWARDVIDEO_ID. The listener
 * turns a reward or a failure into a CallBackToJS call named after the event, and a dismissal
 * requests the next ad on the same slot.
 */
package com.example.app_ecunion;

import android.util.Log;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.example.myapplication.AdConstant;
import com.example.myapplication.GameMainActivity;

import layaair.game.browser.ExportJavaFunction;

public class ECVideoAd {
    final static String TAG = "ECVideoAd";
    private static long mRewardVideoTime = 0;
    private ECAd ad;

    public ECVideoAd() {
        // Uses whatever GameMainActivity.inst holds when this object is built as the ad's host.
        this.ad = new ECAd(GameMainActivity.inst, new IECAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "rewardVideo onAdShow");
            }

            @Override
            public void onAdFailed(ECAdError ecAdError) {
                Log.i(TAG, "rewardVideo onAdFailed*******************: " + ecAdError.toString());
                ECVideoAd.this.onAdFailed();
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "rewardVideo onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "rewardVideo onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "rewardVideo onAdDismissed");
                // Starts loading the next ad right after one closes, so the game need not call
                // loadAd again after each view.
                ad.loadAd(AdConstant.REWARDVIDEO_ID);
            }

            @Override
            public void onAdReward() {
                ECVideoAd.this.onAdReward();
            }
        }, ECAdType.REWARDVIDEO);
    }

    public void onAdReward() {
        Log.i(TAG, "进入Java调用奖励回调函数");
        ExportJavaFunction.CallBackToJS(this, "onAdReward", "");
    }

    public void onAdFailed() {
        Log.i(TAG, "进入Java调用激励视频失败回调");
        ExportJavaFunction.CallBackToJS(this, "onAdFailed", "");
    }

    public void loadAd() {
        Log.i(TAG, "加载激励视频广告---->");
        ad.loadAd(AdConstant.REWARDVIDEO_ID);
    }

    public void show() {
        ad.showAd(AdConstant.REWARDVIDEO_ID);
    }
}
