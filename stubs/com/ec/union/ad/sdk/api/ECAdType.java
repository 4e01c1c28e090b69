// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED
}
