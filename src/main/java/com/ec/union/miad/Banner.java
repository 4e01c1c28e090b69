/*
 * Adapts a mediation ad SDK to the BaseBanner contract and can place three kinds of bottom ad
 * together: classic banners, self-rendered feed ads inflated from a layout, and template ads.
 * show() reads placement settings from a JSON object and may apply a cooldown since the last
 * banner dismissal. Once Entry.adInit succeeds, it builds one container layer per kind and starts
 * each loader. Loaded ads wait in per-kind queues until setVisibility(true) takes one from each
 * queue and shows it, refilling a queue that runs low. Every outcome goes to the single
 * IECAdListener given to show().
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.banner.BaseBanner;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Banner extends BaseBanner {


    /**
     * Set in show() when the AdCDVersion and showBannerCD settings enable the cooldown; once true
     * it gates the elapsed-time check before loading.
     */
    private boolean isUseAdCD;
    private String mPosId;
    /**
     * Last value passed to setVisibility.
     */
    public boolean mVisibility = true;
    /**
     * Queue of loaded banners waiting to be shown; loads append to the end and getMMBannerAd takes
     * from the front.
     */
    private List<MMBannerAd> mAdBannerList = new ArrayList<>();
    private ViewGroup mContainer;
    private IECAdListener mIECAdListener;
    private Activity mActivity;
    private MMAdBanner mAdBanner;
    /**
     * Banner currently on screen; it is destroyed when getMMBannerAd takes a replacement.
     */
    private MMBannerAd mMMBannerAd;
    /**
     * Layer that template ads render into, created once in the init callback and sized by
     * genLayoutParams.
     */
    private RelativeLayout mTemplateLayout;
    /**
     * Full-size layer holding the inflated feed ad; onDestroy empties it.
     */
    private RelativeLayout mNativeLayout;
    private MMAdFeed mMMAdFeed;
    private MMAdTemplate mAdTemplate;
    private MMTemplateAd mMMTemplateAd;
    /**
     * Feed ad currently shown; it is destroyed before showNativeAd replaces it.
     */
    private MMFeedAd mMMFeedAd;
    /**
     * Queue of loaded template ads; showAdTemplate takes from the front.
     */
    private ArrayList<MMTemplateAd> templateAdList = new ArrayList<>();
    /**
     * Queue of loaded feed ads; showNativeAd takes from the front.
     */
    private List<MMFeedAd> mMMFeedAdList = new ArrayList<>();
    /**
     * Layer that banners render into, its width fixed to the shorter screen side in landscape.
     */
    private FrameLayout mBannerLayout;
    private boolean isOpenBannerNative;
    /**
     * When feed ads are enabled and this is false, loadBanners loads nothing, so only one of the
     * two kinds appears.
     */
    private boolean isBannerNativeCoexist;
    private String bannerNativePosId;
    private boolean isOpenBannerNativeTempletAd;
    /**
     * When template ads are enabled and this is false, loadBanners loads nothing.
     */
    private boolean isBannerNativeTempletAdCoexist;
    private String bannerNativeTempletAdPosId;
    public boolean isHiddenBannerExternal;
    /**
     * Seconds the feed ad's close button stays hidden; 0 shows it at once.
     */
    private int closeBtnDelayDisplayTime;
    /**
     * Value passed to Config.randomSuccessRate to pick which of two close buttons the feed layout
     * shows.
     */
    private int closeBtnLOrRDisplayPR;
    /**
     * Offsets in dp that shift the feed ad sideways; see openFeedStyle4 for how they turn into
     * margins.
     */
    private int leftOffset;
    private int rightOffset;
    /**
     * Height of the feed ad in dp, default 70.
     */
    private int bannerNativeHeightDp;
    private int bannerRefreshTime;
    /**
     * Time of the last banner dismissal. It starts at 0, so the first show() always passes the
     * cooldown check.
     */
    private long startTimeMs;
    /**
     * Cooldown length in seconds, measured from startTimeMs.
     */
    private long showBannerCD;

    /**
     * Stores the caller's activity, container and listener for every later callback, then loads
     * ads asynchronously. Nothing becomes visible until setVisibility(true) is called.
     */
    @Override
    public void show(final Activity activity, ViewGroup container, String posId, final JSONObject showParam, final IECAdListener listener) {
        // A static slot, so the most recent show() call overwrites it.
        Entry.adBanner = this;
        this.mPosId = posId;
        this.mActivity = activity;
        this.mContainer = container;
        this.mIECAdListener = listener;
        // The container is stretched to fill its parent so each child layer can place itself with
        // its own layout params.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mContainer.setLayoutParams(layoutParams);
        // optInt and optBoolean give 0 or false for missing keys, so a missing key disables the
        // close delay, offsets and ad kinds.
        this.closeBtnDelayDisplayTime = showParam.optInt("closeBtnDelayDisplayTime");
        this.closeBtnLOrRDisplayPR = showParam.optInt("closeBtnLOrRDisplayPR");
        this.rightOffset = showParam.optInt("rightOffsetDp");
        this.leftOffset = showParam.optInt("leftOffsetDp");
        this.bannerNativeHeightDp = showParam.optInt("bannerNativeHeightDp");
        // A missing key and an explicit 0 both fall back to 70 dp.
        if (this.bannerNativeHeightDp == 0) {
            this.bannerNativeHeightDp = 70;
        }
        this.isOpenBannerNative = showParam.optBoolean("isOpenBannerNativeAd");
        this.isBannerNativeCoexist = showParam.optBoolean("isBannerNativeAdCoexist");
        this.bannerNativePosId = showParam.optString("bannerNativeAdPosId");
        this.isOpenBannerNativeTempletAd = showParam.optBoolean("isOpenBannerNativeTempletAd");
        this.isBannerNativeTempletAdCoexist = showParam.optBoolean("isBannerNativeTempletAdCoexist");
        this.bannerNativeTempletAdPosId = showParam.optString("bannerNativeTempletAdPosId");
        // The default 8 covers only a missing key; the check below turns an explicit 0 into 8 as
        // well.
        this.bannerRefreshTime = showParam.optInt("bannerRefreshTime", 8);
        if (this.bannerRefreshTime == 0) {
            this.bannerRefreshTime = 8;
        }

        Ut.logI("mi banner bannerRefreshTime=" + this.bannerRefreshTime);
        this.showBannerCD = showParam.optInt("showBannerCD");

        String mAdCDVersion = showParam.optString("AdCDVersion");
        Ut.logI("banner mAdCDVersion=" + mAdCDVersion + ", appVersionName=" + Ut.getAppVersionName(activity)
                + ", showBannerCD=" + this.showBannerCD);
        // Example: AdCDVersion "*" with showBannerCD 30 enables the cooldown for any app version;
        // "2.1" enables it only when the app version name equals "2.1"; showBannerCD 0 never
        // enables it.
        if (!TextUtils.isEmpty(mAdCDVersion) && this.showBannerCD > 0 && (mAdCDVersion.equals("*") || mAdCDVersion.equals(Ut.getAppVersionName(activity)))) {
            this.isUseAdCD = true;

            Ut.logI("banner冷却时间启动");
        }

        if (isUseAdCD) {
            long curTimeMs = System.currentTimeMillis();
            // Example: showBannerCD 30 and a dismissal 10 s ago gives 10000 < 30000, so the
            // listener gets onAdDismissed and no loading starts.
            if (curTimeMs - this.startTimeMs < this.showBannerCD * 1000) {
                Ut.logI("banner广告冷却时间还没过，不展示广告。");
                listener.onAdDismissed();
                return;
            }
        }

        // Loading waits for Entry.adInit; on failure the message is forwarded as onAdFailed and no
        // layers are built.
        Entry.adInit(activity, new Entry.IAdInitListener() {
            @Override
            public void onSuccess() {

                // Each layer is created once and reused by later show() calls. They are added in
                // the order template, feed, banner, so the banner layer is drawn above the others.
                if (null == mTemplateLayout) {
                    ViewGroup.LayoutParams layoutParams = genLayoutParams(mContainer, showParam);
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    mContainer.addView(relativeLayout, layoutParams);
                    mTemplateLayout = relativeLayout;
                }

                if (null == mNativeLayout) {
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    mContainer.addView(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mNativeLayout = relativeLayout;
                }

                if (null == mBannerLayout) {
                    ViewGroup.LayoutParams layoutParams = genLayoutParams(mContainer, showParam);
                    // In landscape heightPixels is the shorter side, so the banner keeps its
                    // portrait width instead of spanning the wide screen.
                    if (Ut.isScreenOriatationLandscape(activity)) {
                        Resources resources = activity.getResources();
                        DisplayMetrics dm = resources.getDisplayMetrics();
                        layoutParams.width = dm.heightPixels;
                    }
                    FrameLayout frameLayout = new FrameLayout(activity);
                    mContainer.addView(frameLayout, layoutParams);
                    mBannerLayout = frameLayout;
                }

                // Each loader checks its own enable flag and its coexistence rules, so any subset
                // of the three may actually load here.
                loadBanners();
                loadNativeAd();
                loadAdTemplate();
            }

            @Override
            public void onFailed(String msg) {
                if (mIECAdListener != null) {
                    mIECAdListener.onAdFailed(new ECAdError(msg));
                }
            }
        });
    }

    /**
     * Requests a batch of feed ads into mMMFeedAdList. It returns early when feed ads are
     * disabled, the layer, activity or position id is missing, or the queue already holds more
     * than three ads.
     */
    private void loadNativeAd() {

        if (!isOpenBannerNative) {
            Ut.logI("原生广告后台已关闭");
            return;
        }
        if (null == mNativeLayout || null == mActivity || TextUtils.isEmpty(bannerNativePosId)) {
            Ut.logI("loadFeeds null == mNativeLayout || null == mActivity || TextUtils.isEmpty(bannerNativePosId)");
            return;
        }
        // With exactly three queued, another batch of three can still be requested, so the queue
        // can reach six.
        if (mMMFeedAdList.size() > 3) {
            Ut.logI("不加载广告，banner 当前可用的nativeAd数量为" + mMMFeedAdList.size());
            return;
        }
        // The loader is created once per instance and reused for every batch.
        if (null == mMMAdFeed) {
            mMMAdFeed = new MMAdFeed(mActivity, bannerNativePosId);
            mMMAdFeed.onCreate();
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240; // 设置 广告宽 px
        adConfig.imageHeight = 240;
        adConfig.setFeedActivity(mActivity);
        adConfig.adCount = 3; // 一次加载广告数量
        mMMAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // onAdReady is posted to the UI thread and fires once per non-empty batch. The
                // empty and error paths call the listener on whatever thread the SDK uses.
                if (list != null && list.size() > 0) {
                    mMMFeedAdList.addAll(list);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mIECAdListener != null) {
                                mIECAdListener.onAdReady();
                            }
                        }
                    });
                } else {
                    if (mIECAdListener != null) {
                        mIECAdListener.onAdFailed(new ECAdError("自渲染 feed list is empty.."));
                    }
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                if (mIECAdListener != null) {
                    mIECAdListener.onAdFailed(new ECAdError(mmAdError.toString()));
                }
            }
        });
    }

    /**
     * Refills the queue when fewer than three ads remain. The load is asynchronous, so this call
     * can only use ads already queued, and an empty queue leaves the screen unchanged.
     */
    private void showNativeAd() {
        if (mMMFeedAdList.size() < 3) {
            loadNativeAd();
        }
        if (mMMFeedAdList.size() > 0) {
            if (null != mMMFeedAd) {
                mMMFeedAd.destroy();
            }
            mMMFeedAd = mMMFeedAdList.remove(0);
            openFeedStyle4(mActivity, mMMFeedAd);
        }
    }

    /**
     * 用 ec_feed_style4 布局展示自渲染信息流广告
     */
    private void openFeedStyle4(final Activity activity, MMFeedAd mmFeedAd) {
        Ut.logD("banner 使用style4样式展示信息流");
        if (null == mmFeedAd) {
            Ut.logD("null == mmFeedAd");
            return;
        }
        RelativeLayout viewRelLayout = null;
        // The layout is looked up by name at runtime. When it is absent the id is not positive,
        // nothing is inflated and the ad is never registered.
        int style4LayoutId = Ut.getLayoutId(activity, "ec_feed_style4");
        if (style4LayoutId > 0) {
            viewRelLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(style4LayoutId, null);
        }
        if (null != viewRelLayout) {
            TextView titleView = viewRelLayout.findViewById(Ut.getId(activity, "ec_title"));
            // Title and description fall back to each other, so an ad with only one text fills
            // both views.
            if (!TextUtils.isEmpty(mmFeedAd.getTitle())) {
                titleView.setText(mmFeedAd.getTitle());
            } else if (!TextUtils.isEmpty(mmFeedAd.getDescription())) {
                titleView.setText(mmFeedAd.getDescription());
            }

            TextView descView = viewRelLayout.findViewById(Ut.getId(activity, "ec_desc"));
            if (!TextUtils.isEmpty(mmFeedAd.getDescription())) {
                descView.setText(mmFeedAd.getDescription());
            } else if (!TextUtils.isEmpty(mmFeedAd.getTitle())) {
                descView.setText(mmFeedAd.getTitle());
            }

            // The icon loads asynchronously and is set only when a drawable comes back; otherwise
            // the layout's default image stays.
            if (null != mmFeedAd.getIcon() && !TextUtils.isEmpty(mmFeedAd.getIcon().getUrl())) {
                MMAdImage adIcon = mmFeedAd.getIcon();
                String iconUrl = adIcon.getUrl();
                Ut.logI("icon url:" + iconUrl);
                final ImageView iconView = viewRelLayout.findViewById(Ut.getId(activity, "ec_icon"));
                new ImageLoadTask(activity, iconUrl, new ImageLoadTask.IImageLoadRecivedListener() {
                    @Override
                    public void onRecived(Drawable result) {
                        if (null != result) {
                            iconView.setImageDrawable(result);
                        }
                    }
                }).execute();
            }

            TextView actionBtn = viewRelLayout.findViewById(Ut.getId(activity, "ec_action_btn"));
            if (!TextUtils.isEmpty(mmFeedAd.getCTAText())) {
                actionBtn.setText(mmFeedAd.getCTAText());
            }

            TextView closeBtn2 = viewRelLayout.findViewById(Ut.getId(activity, "ec_close_btn2"));
            TextView closeBtn1 = viewRelLayout.findViewById(Ut.getId(activity, "ec_close_btn"));
            TextView closeBtn = null;
            // Both buttons get an explicit visibility so exactly one is visible. A value of 0 or
            // less always uses ec_close_btn, and ec_close_btn2 is used only when
            // Config.randomSuccessRate returns true.
            if (closeBtnLOrRDisplayPR > 0 && Config.randomSuccessRate(closeBtnLOrRDisplayPR)) {
                closeBtn = closeBtn2;
                closeBtn1.setVisibility(View.INVISIBLE);
                closeBtn2.setVisibility(View.VISIBLE);
            } else {
                closeBtn = closeBtn1;
                closeBtn1.setVisibility(View.VISIBLE);
                closeBtn2.setVisibility(View.INVISIBLE);
            }

            // Example: 3 hides the chosen button and a main-looper handler shows it again after
            // 3000 ms.
            if (closeBtnDelayDisplayTime > 0) {
                closeBtn.setVisibility(View.INVISIBLE);
                final TextView view1 = closeBtn;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view1.setVisibility(View.VISIBLE);
                    }
                }, closeBtnDelayDisplayTime * 1000);
            }

            // Closing empties the feed layer and reports a dismissal. It does not set startTimeMs,
            // so only banner dismissals start the cooldown.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDestroy(null);
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdDismissed();
                    }
                }
            });

            List<View> clickViewList = new ArrayList<>();
            // 屏幕宽全屏宽，高按照 dp定义的
            Resources resources = activity.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // The width is the full screen width, or the shorter side in landscape to match the
            // banner layer. The height comes from bannerNativeHeightDp through Ut.dip2px.
            int widthPixels = dm.widthPixels;
            int heightPixels = Ut.dip2px(activity, bannerNativeHeightDp);
            if (Ut.isScreenOriatationLandscape(activity)) {
                widthPixels = dm.heightPixels;
            }

            RelativeLayout.LayoutParams hostLayoutParams = new RelativeLayout.LayoutParams(widthPixels, heightPixels);

            int bgWidthPixels = widthPixels;
            // leftOffset wins when both offsets are positive. Example: screen 1080 px and
            // leftOffset converting to 40 px give a 1120 px background centred in a 1080 px
            // parent, starting at -20. The ad sits at its left edge, so it spans -20..1060 and
            // moves 20 px left. rightOffset uses a leftMargin instead and moves the ad 20 px
            // right.
            if (leftOffset > 0) {
                hostLayoutParams.rightMargin = Ut.dip2px(activity, leftOffset);
                bgWidthPixels = hostLayoutParams.rightMargin + widthPixels;
            } else if (rightOffset > 0) {
                hostLayoutParams.leftMargin = Ut.dip2px(activity, rightOffset);
                bgWidthPixels = hostLayoutParams.leftMargin + widthPixels;
            }

            RelativeLayout bgRelativeLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(bgWidthPixels, heightPixels);
            // Anchors the background to the bottom of the full-size feed layer.
            bgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Only one feed ad is in the layer at a time; the previous one is removed before the
            // new one is attached.
            mNativeLayout.removeAllViews();
            mNativeLayout.addView(bgRelativeLayout, bgLayoutParams);
            bgRelativeLayout.addView(viewRelLayout, hostLayoutParams);
            clickViewList.add(viewRelLayout);
            List<View> ctaViews = new ArrayList<>();
            ctaViews.add(actionBtn);
            // The whole inflated root is registered as the click area and the action button as the
            // call-to-action view. The SDK then reports show, click and error events through the
            // listeners below.
            mmFeedAd.registerView(activity, viewRelLayout, viewRelLayout, clickViewList,
                    ctaViews,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    new MMFeedAd.FeedAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFeedAd mmFeedAd) {
                            Ut.logD("信息流style4 mMMFeedAd onAdShown");
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mIECAdListener) {
                                        mIECAdListener.onAdShow();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdClicked(MMFeedAd mmFeedAd) {
                            Ut.logD("信息流style4 mMMFeedAd onClick");
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mIECAdListener) {
                                        mIECAdListener.onAdClick();
                                    }
                                    onDestroy(null);
                                    if (null != mIECAdListener) {
                                        mIECAdListener.onAdDismissed();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdError(MMFeedAd mmFeedAd, final MMAdError mmAdError) {
                            Ut.logD("信息流style4 mMMFeedAd onAdError=" + mmAdError.toString());
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mIECAdListener) {
                                        mIECAdListener.onAdFailed(new ECAdError(mmAdError.toString()));
                                    }
                                    onDestroy(null);
                                }
                            });
                        }
                    },
                    new MMFeedAd.FeedAdVideoListener() {
                        // Video progress events are ignored; only onVideoError acts, in the same
                        // way as onAdError.
                        @Override
                        public void onVideoLoaded(int duration) {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoResume() {

                        }

                        @Override
                        public void onVideoCompleted() {

                        }

                        @Override
                        public void onProgressUpdate(long current, long total) {

                        }

                        @Override
                        public void onVideoError(final MMAdError mmAdError) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mIECAdListener) {
                                        mIECAdListener.onAdFailed(new ECAdError(mmAdError.toString()));
                                    }
                                    onDestroy(null);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Requests a batch of template ads into templateAdList, with the same early returns and
     * more-than-three cap as the feed loader.
     */
    private void loadAdTemplate() {
        if (!isOpenBannerNativeTempletAd) {
            Ut.logI("原生模板广告后台已关闭");
            return;
        }
        if (null == mTemplateLayout || null == mActivity || TextUtils.isEmpty(bannerNativeTempletAdPosId)) {
            Ut.logI("loadAdTemplate null == mTemplateLayout || null == mActivity || TextUtils.isEmpty(bannerNativeTempletAdPosId)");
            return;
        }

        if (templateAdList.size() > 3) {
            Ut.logI("不加载广告，banner 当前可用的templateAd数量为" + templateAdList.size());
            return;
        }

        // The template loader is created lazily once and reused.
        if (null == mAdTemplate) {
            mAdTemplate = new MMAdTemplate(mActivity, bannerNativeTempletAdPosId);
            mAdTemplate.onCreate();
        }

        Resources resources = mActivity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        if (Ut.isScreenOriatationLandscape(mActivity)) {
            width = dm.heightPixels;
        }
        // The height is 3/16 of the width. Example: a width of 1080 px gives 202.5, truncated to
        // 202 px.
        int height = (int) (width * 0.1875f);
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.adCount = 3;
        adConfig.imageHeight = height;
        adConfig.imageWidth = width;
        // The SDK renders template ads straight into mTemplateLayout, which is why showAdTemplate
        // empties it before each new ad.
        adConfig.setTemplateContainer(mTemplateLayout);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                Ut.logI("banner onTemplateAdLoaded " + list);
                if (list != null && list.size() > 0) {
                    Ut.logI("list.size = " + list.size());
                    // Unlike the feed path, onAdReady is called directly on the SDK's callback
                    // thread.
                    templateAdList.addAll(list);
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdReady();
                    }
                } else {
                    Ut.logI("onTemplateAdLoaded size == 0");
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdFailed(new ECAdError("onTemplateAdLoaded size == 0"));
                    }
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Ut.logI("banner onTemplateAdLoadError " + error);
                if (null != mIECAdListener) {
                    mIECAdListener.onAdFailed(new ECAdError("banner mAdTemplate onTemplateAdLoadError " + error));
                }
            }
        });
    }

    /**
     * Destroys the current template ad and shows the next queued one, refilling first when fewer
     * than three remain. An empty queue leaves the current ad in place.
     */
    private void showAdTemplate() {
        if (templateAdList.size() < 3) {
            loadAdTemplate();
        }
        if (templateAdList.size() > 0) {
            if (null != mMMTemplateAd) {
                mMMTemplateAd.destroy();
            }
            mTemplateLayout.removeAllViews();
            mMMTemplateAd = templateAdList.remove(0);
            mMMTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdRenderFailed() {
                    Ut.logI("banner mMMTemplateAd onAdRenderFailed");
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdFailed(new ECAdError("banner mMMTemplateAd onAdRenderFailed"));
                    }
                }

                @Override
                public void onError(MMAdError mmAdError) {
                    Ut.logI("banner mMMTemplateAd onError" + mmAdError);
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdFailed(new ECAdError("banner mMMTemplateAd onError" + mmAdError));
                    }
                }

                @Override
                public void onAdShow() {
                    Ut.logI("banner mMMTemplateAd onAdShow");
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    Ut.logI("banner mMMTemplateAd onAdClicked");
                    // A click shows the next queued template at once, replacing the clicked one,
                    // and then reports the click.
                    showAdTemplate();
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdClick();
                    }
                }

                @Override
                public void onAdDismissed() {
                    Ut.logI("banner mMMTemplateAd onAdDismissed");
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdDismissed();
                    }
                    // A dismissal is reported first and then the next template takes its place, so
                    // templates rotate until the queue runs dry.
                    showAdTemplate();
                }
            });
        }
    }

    /**
     * Requests a batch of banners into mAdBannerList. The two coexistence checks come first, so
     * enabling template or feed ads without their coexist flag stops banners from loading at all.
     */
    private void loadBanners() {

        if (isOpenBannerNativeTempletAd && !isBannerNativeTempletAdCoexist) {
            Ut.logI("banner和原生模板广告不共存");
            return;
        }
        if (isOpenBannerNative && !isBannerNativeCoexist) {
            Ut.logI("banner和原生广告不共存");
            return;
        }
        if (null == mBannerLayout || null == mActivity || TextUtils.isEmpty(mPosId)) {
            return;
        }

        // Same cap as the other loaders: a batch is skipped only when more than three banners are
        // queued.
        if (mAdBannerList.size() > 3) {
            Ut.logI("不加载广告，当前可用的banner数量为" + mAdBannerList.size());
            return;
        }

        if (null == mAdBanner) {
            mAdBanner = new MMAdBanner(mActivity, mPosId);
            mAdBanner.onCreate();
        }
        MMAdConfig adConfig = new MMAdConfig();
        // The image size and view size are separate settings: 640x320 px for the creative and
        // 600x90 for the view.
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640; // 设置 广告宽 px
        adConfig.imageHeight = 320; //设置 广告高 px
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.adCount = 3;
        adConfig.setBannerContainer(mBannerLayout);
        adConfig.setBannerActivity(mActivity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                if (null != mIECAdListener) {
                    mIECAdListener.onAdFailed(new ECAdError(mmAdError.errorCode, mmAdError.toString()));
                }
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                if (null != list && list.size() > 0) {
                    Ut.logD("onBannerAdLoaded size=" + list.size());
                    mAdBannerList.addAll(list);
                }

                // Readiness depends on the whole queue, not this batch. An empty batch with two
                // banners still queued still reports onAdReady.
                if (mAdBannerList.size() > 0) {
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdReady();
                    }
                } else {
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdFailed(new ECAdError("MMBannerAd is null"));
                    }
                }
            }
        });
    }

    /**
     * Returns the next queued banner and destroys the previous one, or returns null when the queue
     * is empty and leaves the current banner untouched. The refill threshold here is below four,
     * compared with below three for the other kinds.
     */
    private MMBannerAd getMMBannerAd() {
        MMBannerAd mmBannerAd = null;
        if (mAdBannerList.size() < 4) {
            loadBanners();
        }
        if (mAdBannerList.size() > 0) {

            if (null != mMMBannerAd) {
                mMMBannerAd.destroy();
            }
            mMMBannerAd = mmBannerAd = mAdBannerList.remove(0);
        }
        return mmBannerAd;
    }

    /**
     * Shows the banner returned by getMMBannerAd. Its dismissal time feeds the cooldown check in
     * show().
     */
    private void showBanner() {
        MMBannerAd mmBannerAd = getMMBannerAd();
        if (mmBannerAd != null ) {
            Ut.logI("bannerAd show");
            mmBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                @Override
                public void onAdShow() {
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdClick();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdDismissed();
                    }
                    // Recorded after the listener is told, so the next show() within showBannerCD
                    // seconds of this moment loads nothing.
                    startTimeMs = System.currentTimeMillis();
                }

                @Override
                public void onAdRenderFail(int errorCode, String errorMessage) {
                    if (null != mIECAdListener) {
                        mIECAdListener.onAdFailed(new ECAdError(errorCode, errorMessage));
                    }
                }
            });
        } else {
            Ut.logI("bannerAd is null.");
        }
    }

    /**
     * When no show() has run yet and mContainer is null, only the flag is stored.
     */
    @Override
    public void setVisibility(boolean visibility) {
        mVisibility = visibility;
        if (null != mContainer) {

            // Showing takes one ad from each queue, in the order feed, template, banner. Hiding
            // only sets GONE and keeps the current ads and queues.
            if (visibility) {
                mContainer.setVisibility(View.VISIBLE);
                showNativeAd();
                showAdTemplate();
                showBanner();
                Ut.logI("mi banner 显示");
            } else {
                mContainer.setVisibility(View.GONE);
                Ut.logI("mi banner 隐藏");
            }
        }
    }

    /**
     * None of the lifecycle hooks except onDestroy do anything in this class.
     */
    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    /**
     * Empties only the feed-ad layer; the template and banner layers, the queues and the SDK
     * loaders are left as they are. Feed close, click and error paths also call it with null,
     * which the activity argument allows since it is unused.
     */
    @Override
    public void onDestroy(Activity activity) {

        if (null != mNativeLayout) {
            mNativeLayout.removeAllViews();
        }
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }
}
