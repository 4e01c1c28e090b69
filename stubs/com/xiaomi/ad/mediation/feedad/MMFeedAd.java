// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
// A feed ad has a numbered title, a description, a CTA text and a placeholder icon; the app
// renders it and registers its views here.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMFeedAd {
    private final int mNumber;
    private final List<View> mRegistered = new ArrayList<>();

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd mmFeedAd);

        void onAdClicked(MMFeedAd mmFeedAd);

        void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError);
    }

    public interface FeedAdVideoListener {
        void onVideoLoaded(int duration);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onProgressUpdate(long current, long total);

        void onVideoError(MMAdError mmAdError);
    }

    MMFeedAd(int number) {
        this.mNumber = number;
    }

    public String getTitle() {
        return "信息流广告 " + mNumber;
    }

    public String getDescription() {
        return "占位广告 " + mNumber + " 的描述";
    }

    public String getCTAText() {
        return "立即查看";
    }

    public MMAdImage getIcon() {
        return new MMAdImage(MMFeedAd.class.getResource("ad_icon.png").toString());
    }

    /**
     * This stub ignores container, customView, layoutParams and videoListener and never calls
     * onAdError, while the real SDK can report errors and video playback through these listeners.
     */
    public void registerView(Context context, ViewGroup container, View customView, List<View> clickViews,
                             List<View> ctaViews, FrameLayout.LayoutParams layoutParams,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        mRegistered.addAll(clickViews);
        mRegistered.addAll(ctaViews);
        for (View view : mRegistered) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        MMAdSdk.MAIN.post(() -> listener.onAdShown(this));
    }

    public void destroy() {
        for (View view : mRegistered) {
            view.setOnClickListener(null);
        }
        mRegistered.clear();
    }
}
