/*
 * Hosts the game in an Android activity and exposes static methods that drive ads, payment, login,
 * events and subscriptions through ECUnionSDK and eight ECAd objects. onCreate publishes the
 * instance in the static mGameMainActivity field, then builds a banner, two interstitials, a
 * reward video, a full video and three FEED slots, and starts login. The static methods that touch
 * the ads or pass the activity all reach it through that field, so they may only run after
 * onCreate. Banner and feed slots store the last requested visibility and count visible requests.
 * Video shows are throttled by static timestamps, and lifecycle callbacks are forwarded to every
 * ad that exists.
 */
package com.example.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ec.union.ad.sdk.api.ECAd;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.pub.ECUnionSDK;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import core.BaseMainActivity;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose current instance is published through mGameMainActivity so the static entry
 * points below can reach its ad objects and pass it to ECUnionSDK as the Activity argument.
 */
public class GameMainActivity extends BaseMainActivity {
    private static final String TAG = "GameMainActivity";
    //横幅、插屏
    private ECAd bannerAd,interstitialAd,interstitialAd2;
    //激励视频
    private ECAd rewardVideoAd;
    //全屏视频
    private ECAd fullVideoAd;
    //信息流
    private ECAd feedAd, feedAd2, feedAd3;
    // 广告页面是否展示在界面上（客户业务层传递过来的值）
    private boolean mBannerIsShow, mFeedIsShow, mFeedIsShow2,mInfeedIsShow;
    /**
     * Set to the newest instance in onCreate. Static methods dereference it without a null check,
     * so calling one of them before onCreate throws NullPointerException.
     */
    public static GameMainActivity mGameMainActivity = null;

    /**
     * Counts visibility-true requests for the banner. A real showAd is issued only when the count
     * is a multiple of 5, so it happens on the 1st, 6th and 11th request, and so on; hidden
     * requests are not counted.
     */
    private long mBannerShowNum = 0;
    /**
     * Same counting scheme for feedAd; the next two fields do the same for feedAd2 and for
     * feedAd3.
     */
    private long mFeedShowNum = 0;
    private long mFeedShowNum2 = 0;
    private long mInfeedShowNum = 0;
    //模拟调用接口展示广告的时间
    private static long mFullVideoTime = 0;
    /**
     * Millisecond time of the last accepted reward-video show call, paired with mFullVideoTime
     * above. A value of 0 means no call has been accepted yet. Both fields are static, so they
     * survive activity recreation.
     */
    private static long mRewardVideoTime = 0;

    /**
     * Read once when the activity object is constructed, which is before onCreate and before
     * ECUnionSDK.onMainActivityCreate runs.
     */
    boolean isShowBlock = ECUnionSDK.isShowBlock();
    @Override
    protected void onCreate(Bundle savedInstanceState) { //入口方法，初始化即调用此方法
        super.onCreate(savedInstanceState);
        // Must be assigned before initAd and login: login passes mGameMainActivity to ECUnionSDK,
        // and ad callbacks such as the full-video reward call through it.
        mGameMainActivity = this;
        //游戏入口Activity的onCreate需要调用此方法
        ECUnionSDK.onMainActivityCreate(this);
        // After this call the static show and set methods find non-null ad objects for every slot.
        initAd();
        login();
    }

    /**
     * Each slot is created only while its field is null, so repeated calls keep the existing ads
     * and their listeners. Most listener methods only log. The banner and feed listeners reapply
     * the stored visibility when an ad is ready. The two video listeners reload after dismissal,
     * and only the full-video listener forwards a reward to the game.
     */
    public void initAd() {
        if(bannerAd==null) {
            bannerAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }
                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "banner onAdFailed: " + ecAdError.toString());
                }
                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Reapplies the visibility the game last asked for, so the banner matches the
                    // latest request even when it became ready after that request was made.
                    setBannerShow(mBannerIsShow);
                }
                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }
                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }
                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, ECAdType.BANNER);
        }
        if(interstitialAd==null) {
            interstitialAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }
        if(interstitialAd2==null) {
            // A second INTERSTITIAL instance with its own listener. showInterstitialAd shows it
            // with INTERSTITIAL_ID2 when num is not 1.
            interstitialAd2 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial2 onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "interstitial2 onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, ECAdType.INTERSTITIAL);
        }
        if(rewardVideoAd==null) {
            rewardVideoAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + ecAdError.toString());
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
                    if(null != rewardVideoAd) {
                        // Preloads the next reward video as soon as one is dismissed, so a later
                        // showRewardVideoAd call can find it ready instead of only starting a
                        // load.
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    // Only logged; this listener forwards nothing to the game.
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, ECAdType.REWARDVIDEO);
        }
        if(fullVideoAd==null) {
            fullVideoAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (null != fullVideoAd) {
                        // Same preload-after-dismiss step for the full-video slot.
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // The only listener in initAd that routes a reward onward, through onAdReward
                    // to the script side.
                    mGameMainActivity.onAdReward();
                }
            }, ECAdType.FULLVIDEO);
        }
        if(feedAd == null) {
            feedAd = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "feed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Reapplies the stored visibility of the first feed slot once its ad is ready.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, ECAdType.FEED);
        }
        if(feedAd2 == null) {
            feedAd2 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "feed2 onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    // Reapplies the stored visibility of the second feed slot once its ad is
                    // ready.
                    setFeedShow2(mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, ECAdType.FEED);
        }
        if(feedAd3 == null) {
            // Third FEED-type slot, driven by the infeed methods with FEED_ID3 and mInfeedIsShow.
            feedAd3 = new ECAd(this, new IECAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(ECAdError ecAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + ecAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Reapplies the stored visibility of the third feed slot once its ad is ready.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, ECAdType.FEED);
        }
        Log.i(TAG,"ECU---SDK---开始初始化各类型的广告");
    }

    /**
     * Calls the script-side function named onAdReward through ExportJavaFunction.CallBackToJS with
     * an empty string argument. Its only caller in initAd is the full-video reward callback.
     */
    public void onAdReward() {
        Log.i(TAG, "进入Java调用奖励回调函数22");
        ExportJavaFunction.CallBackToJS(this,"onAdReward","");
    }

    /**
     * 展示feed广告，显隐控制，客户需要控制调用频率
     * @param visibility 广告是否展示在界面上
     * @param num 1：使用第一个feed广告，其他值：使用第二个feed广告
     */
    public static void showFeedAdForVisibility(boolean visibility,double num) {
        // num is a double, and only a value exactly equal to 1 selects feedAd. Any other value,
        // such as 0, 2 or 1.5, drives feedAd2.
        if (num == 1) {
            // Visibility is stored and applied on every call, even when showAd is skipped, so a
            // hide request always takes effect immediately.
            setFeedShow(visibility);
            if (visibility) {
                // Worked example: six visible calls see counts 0 to 5, so showAd runs on the 1st
                // and 6th call only. A hidden call neither shows an ad nor advances the count.
                if (mGameMainActivity.mFeedShowNum % 5 == 0) {
                    showFeedAd();
                }
                mGameMainActivity.mFeedShowNum++;
            }
        } else {
            setFeedShow2(visibility);
            if (visibility) {
                if (mGameMainActivity.mFeedShowNum2 % 5 == 0) {
                    showFeedAd2();
                }
                mGameMainActivity.mFeedShowNum2++;
            }
        }
    }

    public static void showFeedAd() {
        Log.i(TAG,"展示feed广告---->");
        // Does nothing if the slot has not been created yet.
        if(mGameMainActivity.feedAd!=null)
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
    }

    public static void setFeedShow(boolean isShow){
        // The request is stored before the null check, so feedAd's onAdReady can reapply it once
        // the ad exists.
        mGameMainActivity.mFeedIsShow = isShow;
        if(mGameMainActivity.feedAd!=null) {
            Log.i(TAG,"设置feed广告Visibility："+isShow);
            mGameMainActivity.feedAd.setVisibility(isShow);
            mGameMainActivity.rewardVideoAd.onRestart();
        }
    }

    public static void showFeedAd2() {
        Log.i(TAG,"展示feed2广告---->");
        if(mGameMainActivity.feedAd2!=null)
            mGameMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
    }

    public static void setFeedShow2(boolean isShow){
        // Stored before the null check for the same reason, and feedAd2's onAdReady reads it back.
        mGameMainActivity.mFeedIsShow2 = isShow;
        if(mGameMainActivity.feedAd2!=null) {
            Log.i(TAG,"设置feed2广告Visibility："+isShow);
            mGameMainActivity.feedAd2.setVisibility(isShow);
        }
    }

    /**
     * 加载全屏视频广告
     */
    public static void loadFullVideoAd() {

        // Only starts a load. showFullVideoAd decides later whether an ad is ready to show.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * 展示全屏视频广告
     */
    public static void showFullVideoAd() {

        // Throttle: a call made within 3000 ms of the last accepted call, boundary included, is
        // dropped. With an accepted call at t=10000, calls at t=12500 and t=13000 are ignored,
        // while t=13001 passes. The first call always passes because the stored time is 0.
        boolean canClick = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (0 != mFullVideoTime && currentTimeMillis - mFullVideoTime <= 3000) {
            canClick = false;
        }
        if (canClick) {
            // The timestamp advances on every accepted call, including calls that only trigger a
            // load. So a not-ready call also blocks further calls for the next 3 s.
            mFullVideoTime = currentTimeMillis;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    // When the ad is not ready, this call starts a load and shows nothing. The
                    // game must call again after the throttle window to display the ad.
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }

    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideoAd() {

        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            // Starts a load only; showRewardVideoAd checks isReady before showing.
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * 展示激励视频广告
     */
    public static void showRewardVideoAd() {

        boolean canClick = true;
        long currentTimeMillis = System.currentTimeMillis();
        // Same inclusive 3000 ms throttle as showFullVideoAd, but with its own timestamp, so a
        // full-video call does not block a reward-video call.
        if (0 != mRewardVideoTime && currentTimeMillis - mRewardVideoTime <= 3000) {
            canClick = false;
        }
        if (canClick) {
            mRewardVideoTime = currentTimeMillis;
            if (null != mGameMainActivity.rewardVideoAd) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    // When the ad is not ready, this call starts a load; the next accepted call
                    // can then show it.
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    public static void showInterstitialAd(double num) {
        // num == 1 picks the first interstitial, and any other value picks interstitial2. Unlike
        // the video methods, there is no readiness check and no throttle here.
        if(num == 1){
            if (mGameMainActivity.interstitialAd != null) {
                Log.i(TAG, "展示插屏---->"+1);
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            }
        }else{
            if (mGameMainActivity.interstitialAd2 != null) {
                Log.i(TAG, "展示插屏---->"+2);
                mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
            }
        }
    }

    /**
     * 展示banner广告，显隐控制，客户需要控制调用频率
     * @param visibility 广告是否展示在界面上
     */
    public static void showBannerAdForVisibility(boolean visibility) {

        // Same scheme as the feed slots: apply the visibility on every call, then call showAd only
        // on every fifth visible request, starting with the first.
        setBannerShow(visibility);
        if (visibility) {
            if (mGameMainActivity.mBannerShowNum % 5 == 0) {
                showBanner();
            }
            mGameMainActivity.mBannerShowNum++;
        }
    }

    public static void showBanner(){
        // Skipped silently if the banner has not been created.
        if(mGameMainActivity.bannerAd!=null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    public static void setBannerShow(boolean isShow){
        // Called both by the game and by the banner's onAdReady. Storing the flag before the null
        // check keeps the request for when the ad exists.
        mGameMainActivity.mBannerIsShow = isShow;
        if(mGameMainActivity.bannerAd!=null) {
            Log.i(TAG,"设置banner广告Visibility："+isShow);
            mGameMainActivity.bannerAd.setVisibility(isShow);
        }
    }

    /**
     * 展示infeed广告，显隐控制，客户需要控制调用频率
     * @param visibility 广告是否展示在界面上
     */
    public static void showInfeedAdForVisibility(boolean visibility) {
        Log.i(TAG,"调用贴片广告");
        // Same visibility-then-every-fifth scheme as the banner, using mInfeedShowNum and feedAd3.
        setInfeedShow(visibility);
        if (visibility) {
            if (mGameMainActivity.mInfeedShowNum % 5 == 0) {
                showInfeedAd();
            }
            mGameMainActivity.mInfeedShowNum++;
        }
    }

    public static void showInfeedAd(){
        if(mGameMainActivity.feedAd3!=null) {
            Log.i(TAG, "展示原生信息流3---->");
            mGameMainActivity.feedAd3.showAd(AdConstant.FEED_ID3);
        }
    }

    public static void setInfeedShow(boolean isShow){
        // Stored first so feedAd3's onAdReady can reapply the latest request.
        mGameMainActivity.mInfeedIsShow = isShow;
        if(mGameMainActivity.feedAd3!=null) {
            Log.i(TAG,"设置原生信息流3广告Visibility："+isShow);
            mGameMainActivity.feedAd3.setVisibility(isShow);
        }
    }

    /**
     * 支付 调用
     */
    public static void pay() {
        // Each purchase gets a fresh order id from getOrderIdByTime, and the pay code is fixed.
        // Success and failure are only logged, and a cancel does nothing.
        final PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        ECUnionSDK.pay(mGameMainActivity, payInfo, new IECEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    public static String getOrderIdByTime() {
        // The id is a 17-digit timestamp (year, month, day, hour in 12-hour form, minutes,
        // seconds, milliseconds) followed by 5 random digits, 22 characters in total.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom random = new SecureRandom();
        // The remainder of a signed int lies in -99999..99999. For example, -1234567 gives -34567,
        // which the next step turns into 34567.
        int i = random.nextInt() % 100000; //获取一个5位数
        if (i < 0) {
            i = -i; //若为负数则转为正数
        }
        // Zero-pads to exactly five digits, so 42 becomes 00042 and the id length stays fixed.
        String aInt = String.format("%05d", i);
        return sdf.format(new Date()) + aInt;
    }

    /**
     * 补单 调用
     */
    public static void checkMissingOrders() {
        // Recovered orders are only logged here; nothing is handed back to the game.
        ECUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });

    }

    /**
     * 登录 调用
     */
    public static void login(){
        // Called from onCreate right after the instance is published. On success the user id and
        // name are read only into locals, and a null userInfo leaves both as empty strings;
        // failures are only logged.
        ECUnionSDK.login(mGameMainActivity, new IECELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG,"login onSuccess ");
                String userID="",userName="";
                if(userInfo!=null){
                    Log.i(TAG,userInfo.toString());
                    if(!TextUtils.isEmpty(userInfo.getUserId())) {
                        userID = userInfo.getUserId();
                    }
                    if(!TextUtils.isEmpty(userInfo.getUserId())) {
                        userName = userInfo.getUserName();
                    }
                }
            }
            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG,"login onFailure errMsg="+errMsg);
            }
        });
    }

    /**
     * 打开特殊地区插页页面 调用
     */
    public static void jumpSpecialArea() {
        ECUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    /**
     * 上报用户角色信息
     */
    public static void reportUserGameInfoData(){

        // All eight role fields are sent as empty strings under the keys ECUnionSDK receives here.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("roleId", "");
        hashMap.put("roleName", "");
        hashMap.put("roleLevel", "");
        hashMap.put("areaId", "");
        hashMap.put("areaName", "");
        hashMap.put("chapter", "");
        hashMap.put("combatValue", "");
        hashMap.put("pointValue", "");
        ECUnionSDK.reportUserGameInfoData(mGameMainActivity, hashMap);
    }

    /**
     * 激活打点调用
     */
    public static void onEvent(String id){
        // 调用处Context需为传进来的Activity
        ECUnionSDK.onEvent(mGameMainActivity, id);
    }

    /**
     * 激活打点调用
     */
    public static void onEventObject(String id){
        // Every event sent through this method carries the same fixed attribute map, with key ss
        // set to 1.
        Map<String, String> map = new HashMap<String, String>();
        map.put("ss", "1");
        // 调用处Context需为传进来的activity
        ECUnionSDK.onEventObject(mGameMainActivity, id, map);
    }

    /**
     * 激活打点调用
     */
    public static void onEventValue(String id, int du){
        // An empty attribute map is sent together with the numeric value du.
        HashMap<String, String> map = new HashMap<String, String>();
        // 调用处Context需为传进来的activity
        ECUnionSDK.onEventValue(mGameMainActivity, id ,map, du);
    }

    /**
     * 查询 有效订阅记录
     */
    public static void querySubscriptionStatus() {

        ECUnionSDK.querySubscriptionStatus(mGameMainActivity, new IECQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // A null list is skipped. For each record, the pay code, validity flag, purchase
                // time and expiration time are read into locals.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo subscriptionInfo = list.get(i);
                        String payCode = subscriptionInfo.getPayCode();
                        boolean isSubsValid = subscriptionInfo.isSubsValid();
                        long purchaseTime = subscriptionInfo.getPurchaseTime();
                        long expirationDate = subscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    /**
     * 查询 所有订阅记录
     */
    public static void querySubscriptionRecords() {

        ECUnionSDK.querySubscriptionRecords(mGameMainActivity, new IECQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // A null list is skipped. For each record, the pay code, purchase time and
                // expiration time are read into locals; this query reads no validity flag.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo subscriptionInfo = list.get(i);
                        String payCode = subscriptionInfo.getPayCode();
                        long purchaseTime = subscriptionInfo.getPurchaseTime();
                        long expirationDate = subscriptionInfo.getExpirationDate();
                    }
                }
            }
            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    /**
     * 点击盒子广告调用
     */
    public static void clickGameView(int index){
        // Passes index through unchanged.
        ECUnionSDK.clickGameView(index);
    }

    /**
     * 引擎获取当前渠道ID
     * @return 渠道ID
     */
    public static String getChannelId() {
        // Does not touch mGameMainActivity, so it can be called before onCreate.
        return ECUnionSDK.getChannelId();
    }

    /**
     * 传递参数给sdk
     * @param gameInfo JSON格式的参数
     */
    public static void setGameInfo(String gameInfo) {
        try {
            // If gameInfo is not valid JSON, the JSONException is printed and
            // ECUnionSDK.setGameInfo is not called.
            ECUnionSDK.setGameInfo(new JSONObject(gameInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showClDialog() {
        ECUnionSDK.showClDialog();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 拦截实体BACK键
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction()== KeyEvent.ACTION_DOWN){
            // Only the BACK key-down is handled here. BACK key-up and every other key go on to
            // super.dispatchKeyEvent.
            Log.i(TAG,"调用退出接口---->");
            //执行弹出退出窗口
            ECUnionSDK.quit(this, new IECQuitResultListener() {
                // Cancelling the quit dialog leaves the game running, with nothing else to do.
                @Override
                public void onCancel() {
                }

                @Override
                public void onQuit() {
                    //执行游戏SDK退出
                    finish();
                    //执行游戏的退出
                    android.os.Process.killProcess(android.os.Process.myPid());
                    // finish alone would leave the process running. killProcess followed by
                    // System.exit ends it outright after the activity is asked to finish.
                    System.exit(0);
                }
            });
            // Returning true marks the key-down as handled, so it is not dispatched any further
            // while the quit dialog is up.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    //下面函数为游戏加载页面onCreate及以后生命周期函数涉及的广告处理
    //onCreate 需要额外调用initAd方法
    @Override
    protected void onStart() {
        // The call order here is super first, then ECUnionSDK, then each ad that exists.
        // onRestart, onResume, onPause, onStop, onNewIntent and onConfigurationChanged repeat this
        // same pattern.
        super.onStart();
        ECUnionSDK.onStart(this);
        if(bannerAd!=null)
            bannerAd.onStart();
        if(interstitialAd!=null)
            interstitialAd.onStart();
        if(interstitialAd2!=null)
            interstitialAd2.onStart();
        if(rewardVideoAd!=null)
            rewardVideoAd.onStart();
        if(fullVideoAd!=null)
            fullVideoAd.onStart();
        if(feedAd!=null)
            feedAd.onStart();
        if(feedAd2!=null)
            feedAd2.onStart();
        if(feedAd3!=null)
            feedAd3.onStart();

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        ECUnionSDK.onRestart(this);
        if(bannerAd!=null)
            bannerAd.onRestart();
        if(interstitialAd!=null)
            interstitialAd.onRestart();
        if(interstitialAd2!=null)
            interstitialAd2.onRestart();
        if(rewardVideoAd!=null)
            rewardVideoAd.onRestart();
        if(fullVideoAd!=null)
            fullVideoAd.onRestart();
        if(feedAd!=null)
            feedAd.onRestart();
        if(feedAd2!=null)
            feedAd2.onRestart();
        if(feedAd3!=null)
            feedAd3.onRestart();

    }
    @Override
    protected void onResume() {
        super.onResume();
        ECUnionSDK.onResume(this);
        if(bannerAd!=null)
            bannerAd.onResume();
        if(interstitialAd!=null)
            interstitialAd.onResume();
        if(interstitialAd2!=null)
            interstitialAd2.onResume();
        if(rewardVideoAd!=null)
            rewardVideoAd.onResume();
        if(fullVideoAd!=null)
            fullVideoAd.onResume();
        if(feedAd!=null)
            feedAd.onResume();
        if(feedAd2!=null)
            feedAd2.onResume();
        if(feedAd3!=null)
            feedAd3.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
        ECUnionSDK.onPause(this);
        if(bannerAd!=null)
            bannerAd.onPause();
        if(interstitialAd!=null)
            interstitialAd.onPause();
        if(interstitialAd2!=null)
            interstitialAd2.onPause();
        if(rewardVideoAd!=null)
            rewardVideoAd.onPause();
        if(fullVideoAd!=null)
            fullVideoAd.onPause();
        if(feedAd!=null)
            feedAd.onPause();
        if(feedAd2!=null)
            feedAd2.onPause();
        if(feedAd3!=null)
            feedAd3.onPause();

    }
    @Override
    protected void onStop() {
        super.onStop();
        ECUnionSDK.onStop(this);
        if(bannerAd!=null)
            bannerAd.onStop();
        if(interstitialAd!=null)
            interstitialAd.onStop();
        if(interstitialAd2!=null)
            interstitialAd2.onStop();
        if(rewardVideoAd!=null)
            rewardVideoAd.onStop();
        if(fullVideoAd!=null)
            fullVideoAd.onStop();
        if(feedAd!=null)
            feedAd.onStop();
        if(feedAd2!=null)
            feedAd2.onStop();
        if(feedAd3!=null)
            feedAd3.onStop();

    }
    @Override
    protected void onDestroy() {
        // Unlike the other callbacks, ECUnionSDK and the ads are torn down before super.onDestroy
        // runs.
        ECUnionSDK.onDestroy(this);
        if(bannerAd!=null)
            bannerAd.onDestroy();
        if(interstitialAd!=null)
            interstitialAd.onDestroy();
        if(interstitialAd2!=null)
            interstitialAd2.onDestroy();
        if(rewardVideoAd!=null)
            rewardVideoAd.onDestroy();
        if(fullVideoAd!=null)
            fullVideoAd.onDestroy();
        if(feedAd!=null)
            feedAd.onDestroy();
        if(feedAd2!=null)
            feedAd2.onDestroy();
        if(feedAd3!=null)
            feedAd3.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ECUnionSDK.onNewIntent(this,intent);
        if(bannerAd!=null)
            bannerAd.onNewIntent(intent);
        if(interstitialAd!=null)
            interstitialAd.onNewIntent(intent);
        if(interstitialAd2!=null)
            interstitialAd2.onNewIntent(intent);
        if(rewardVideoAd!=null)
            rewardVideoAd.onNewIntent(intent);
        if(fullVideoAd!=null)
            fullVideoAd.onNewIntent(intent);
        if(feedAd!=null)
            feedAd.onNewIntent(intent);
        if(feedAd2!=null)
            feedAd2.onNewIntent(intent);
        if(feedAd3!=null)
            feedAd3.onNewIntent(intent);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each existing ad writes into the same outState bundle after the activity's own state has
        // been saved.
        super.onSaveInstanceState(outState);
        if(bannerAd!=null)
            bannerAd.onSaveInstanceState(outState);
        if(interstitialAd!=null)
            interstitialAd.onSaveInstanceState(outState);
        if(interstitialAd2!=null)
            interstitialAd2.onSaveInstanceState(outState);
        if(rewardVideoAd!=null)
            rewardVideoAd.onSaveInstanceState(outState);
        if(fullVideoAd!=null)
            fullVideoAd.onSaveInstanceState(outState);
        if(feedAd!=null)
            feedAd.onSaveInstanceState(outState);
        if(feedAd2!=null)
            feedAd2.onSaveInstanceState(outState);
        if(feedAd3!=null)
            feedAd3.onSaveInstanceState(outState);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ECUnionSDK.onConfigurationChanged(this,newConfig);
        if(bannerAd!=null)
            bannerAd.onConfigurationChanged(newConfig);
        if(interstitialAd!=null)
            interstitialAd.onConfigurationChanged(newConfig);
        if(interstitialAd2!=null)
            interstitialAd2.onConfigurationChanged(newConfig);
        if(rewardVideoAd!=null)
            rewardVideoAd.onConfigurationChanged(newConfig);
        if(fullVideoAd!=null)
            fullVideoAd.onConfigurationChanged(newConfig);
        if(feedAd!=null)
            feedAd.onConfigurationChanged(newConfig);
        if(feedAd2!=null)
            feedAd2.onConfigurationChanged(newConfig);
        if(feedAd3!=null)
            feedAd3.onConfigurationChanged(newConfig);

    }
    //上面函数为游戏加载页面onCreate及以后生命周期函数涉及的广告处理

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to ECUnionSDK only, not to the ad objects.
        ECUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are likewise forwarded to ECUnionSDK only.
        ECUnionSDK.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    /**
     * 获取manifiest 中metaData的数据值
     * @param context   上下文
     * @param key   字段名
     * @param defaultValue  默认值
     * @return  字段值
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        // Starts empty: a null context or an empty key returns the empty string, not defaultValue.
        String channelCode="";
        if(context!=null && !TextUtils.isEmpty(key)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if(info!=null){
                    // A missing key gives null and falls back to defaultValue. If the application
                    // has no meta-data bundle at all, the resulting exception is caught below and
                    // the empty string is returned.
                    Object data = info.metaData.get(key);
                    // Non-string values such as the integer 123 become "123". An empty string
                    // value counts as absent and yields defaultValue.
                    if(data !=null && (!(data instanceof String) || !((String) data).isEmpty())){
                        channelCode = String.valueOf(data);
                    }else{
                        //默认值
                        channelCode = defaultValue;
                    }
                }
            } catch (Exception e) {
                // A missing package or any other failure leaves channelCode as the empty string.
                e.printStackTrace();
            }
        }
        return channelCode;
    }

}
