// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMAdBanner {
    private final Context mContext;

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError mmAdError);

        void onBannerAdLoaded(List<MMBannerAd> list);
    }

    public MMAdBanner(Context context, String posId) {
        this.mContext = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final BannerAdListener listener) {
        final List<MMBannerAd> ads = new ArrayList<>();
        for (int i = 0; i < config.count(); i++) {
            ads.add(new MMBannerAd(mContext, config.getBannerContainer()));
        }
        MMAdSdk.MAIN.post(() -> listener.onBannerAdLoaded(ads));
    }
}
