// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMAdTemplate {
    private final Context mContext;

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> list);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String posId) {
        this.mContext = context;
    }

    public void onCreate() {
    }

    /**
     * This stub never fails and makes no request, while the real SDK fetches ads over the network
     * and can report onTemplateAdLoadError.
     */
    public void load(MMAdConfig config, final TemplateAdListener listener) {
        final List<MMTemplateAd> ads = new ArrayList<>();
        for (int i = 0; i < config.count(); i++) {
            ads.add(new MMTemplateAd(mContext, config.getTemplateContainer(), config.imageHeight));
        }
        MMAdSdk.MAIN.post(() -> listener.onTemplateAdLoaded(ads));
    }
}
