// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public boolean supportDeeplink;
    private ViewGroup templateContainer;
    private ViewGroup bannerContainer;

    // The stand-in draws its placeholders with the container's context, so the activities are
    // not kept.
    public void setFeedActivity(Activity activity) {
    }

    public void setBannerActivity(Activity activity) {
    }

    public void setTemplateContainer(ViewGroup container) {
        this.templateContainer = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.bannerContainer = container;
    }

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /** The number of ads a load answers with: adCount, at least one. */
    public int count() {
        return Math.max(1, adCount);
    }
}
