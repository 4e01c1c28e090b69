// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
// A template ad shows as a solid placeholder in the template container.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMTemplateAd {
    private final Context mContext;
    private final ViewGroup mContainer;
    private final int mHeight;
    private TextView mView;

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError mmAdError);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMTemplateAd(Context context, ViewGroup container, int height) {
        this.mContext = context;
        this.mContainer = container;
        this.mHeight = height;
    }

    /**
     * This stub always renders a fixed text view and never calls onAdRenderFailed, onError or
     * onAdDismissed, all of which the real SDK can report.
     */
    public void showAd(final TemplateAdInteractionListener listener) {
        mView = new TextView(mContext);
        mView.setText("模板广告");
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(Color.rgb(0, 121, 107));
        mView.setOnClickListener(v -> listener.onAdClicked());
        mContainer.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, mHeight > 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        MMAdSdk.MAIN.post(() -> {
            listener.onAdLoaded();
            listener.onAdShow();
        });
    }

    public void destroy() {
        if (mView != null) {
            mContainer.removeView(mView);
            mView = null;
        }
    }
}
