/*
 * Simulates an ad bridge without loading any ads. Each init method stores its ad ID and calls the
 * matching fetch. Each fetch marks that ad type READY at once, and the show, hide and destroy
 * methods only log under TAG and move the state field for their ad type. Callers reach it through
 * the shared inst. The reward video is the only path that answers through an AdCallback, and it
 * does so only when its state is READY.
 */
package core;

import android.util.Log;

// 广告组件类, 用于桥接外部广告sdk
public class AdAdapter
{
    public static final String TAG = "TINY-AD";
    /**
     * Status codes shared by the three state fields and passed to AdCallback; negative values are
     * failures and INIT is the starting state.
     */
    public final static class AdLoadResultType
    {
        public final static int ERROR = -2;
        public final static int REWARD_FAILED = -1;
        public final static int INIT = 0;
        public final static int LOADING = 1;
        public final static int READY = 2;
        public final static int PLAYED = 3;
        public final static int REWARD = 4;
        public final static int PLAYING = 5;
    }

    public static AdAdapter inst = new AdAdapter();
    /**
     * Public state fields, each written only by the methods for its own ad type.
     */
    public int bannerLoadState = AdLoadResultType.INIT;
    public int rewardVideoLoadState = AdLoadResultType.INIT;
    public int interstitialLoadState = AdLoadResultType.INIT;
    protected String mBottomBannerID;
    protected String mVideoPortraitID;
    protected String mInterstitialID;

		public void init() {
    }

		/**
		 * adSize and showType are not used; isVideoPortrait is only passed on to the fetch.
		 */
		public void initAdBottomBanner(String bannerID, int adSize, int showType, boolean isVideoPortrait) {
        Log.i(TAG, "initAdBottomBanner: " + bannerID);
        this.mBottomBannerID = bannerID;
        fetchAdBottomBanner(isVideoPortrait);
		}

		public void fetchAdBottomBanner(boolean isVideoPortrait) {
        Log.i(TAG, "fetchAdBottomBanner");
        bannerLoadState = AdLoadResultType.READY;
		}

		public boolean showAdBottomBanner() {
        Log.i(TAG, "showAdBottomBanner");
        bannerLoadState = AdLoadResultType.PLAYING;
        return true;
		}

		public void hideAdBottomBanner() {
        Log.i(TAG, "hideAdBottomBanner");
        bannerLoadState = AdLoadResultType.READY;
		}

		public void destroyAdBottomBanner() {
        Log.i(TAG, "destroyAdBottomBanner");
        bannerLoadState = AdLoadResultType.INIT;
		}

		public void initAdInterstitial(String interID, int width, int height) {
        Log.i(TAG, "initAdInterstitial: " + interID);
        this.mInterstitialID = interID;
        fetchAdInterstitial();
		}

		public void fetchAdInterstitial() {
        Log.i(TAG, "fetchAdInterstitial");
        interstitialLoadState = AdLoadResultType.READY;
		}

		public void showAdInterstitial() {
        Log.i(TAG, "showAdInterstitial");
        // The interstitial stays at PLAYED until fetchAdInterstitial is called again.
        interstitialLoadState = AdLoadResultType.PLAYED;
		}

		public void initAdVideoPortrait(String videoID) {
        Log.i(TAG, "initAdVideoPortrait: " + videoID);
        this.mVideoPortraitID = videoID;
        fetchAdVideoPortrait();
		}

		public void fetchAdVideoPortrait() {
        Log.i(TAG, "fetchAdVideoPortrait");
        rewardVideoLoadState = AdLoadResultType.READY;
		}

		public void showAdVideoPortrait(AdCallback cb) {
        Log.i(TAG, "showAdVideoPortrait");
        // After one show the state is PLAYED, so a second call returns here without a callback
        // until fetchAdVideoPortrait sets READY again.
        if (rewardVideoLoadState != AdLoadResultType.READY) {
            //广告未准备好
            return;
        }

        // The reward is delivered synchronously, before the state changes; a null cb still moves
        // the state to PLAYED.
        if (cb != null) {
            //播放完成
            cb.getResult(AdLoadResultType.REWARD);
        }

        rewardVideoLoadState = AdLoadResultType.PLAYED;
		}

		public void showPrivacy()
		{
		}

    public interface AdCallback {
        void getResult(int status);
    }
}
