/*
 * Holds the ad slot IDs, as strings, that the ad classes pass to the ad SDK; ECVideoAd uses
 * REWARDVIDEO_ID and GameSplashActivity uses SPLASH_ID.
 */
package com.example.myapplication;

public class AdConstant {

    public static final String FULLVIDEO_ID = "1000001676";//全屏视频广告
    public static final String INTERSTITIAL_ID = "1000001682";  // 插屏广告
    public static final String INTERSTITIAL_ID2 = "1000001685";  //插屏广告2
    public static final String BANNER_ID = "1000001678";  // banner广告位
    public static final String SPLASH_ID = "1000001679";  // 开屏广告位
    public static final String REWARDVIDEO_ID = "1000001681"; //激励视频广告
    public static final String FEED_ID = "1000001677"; //信息流广告
    public static final String FEED_ID2 = "1000001683"; //信息流广告
    public static final String FEED_ID3 = "1000001684"; //信息流广告
}
