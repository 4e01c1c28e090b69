// Stand-in for the Xiaomi mediation ad SDK (an ad service that is not served here): placeholder ads.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    private static int sLoaded;

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError mmAdError);
    }

    public MMAdFeed(Context context, String posId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FeedAdListener listener) {
        final List<MMFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < config.count(); i++) {
            ads.add(new MMFeedAd(++sLoaded));
        }
        MMAdSdk.MAIN.post(() -> listener.onFeedAdLoaded(ads));
    }
}
