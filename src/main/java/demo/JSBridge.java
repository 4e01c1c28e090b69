/*
 * Static methods that drive the native splash dialog, screen queries and ad adapter, and send
 * events back into the JavaScript runtime. Splash and ad actions are posted to the Android main
 * thread through one shared handler, because view work must run there. Screen queries and ad-state
 * reads run at once on the calling thread. Results return to script as JavaScript source strings
 * run through ConchJNI.RunJS.
 */
package demo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import core.AdAdapter;
import core.GameLoader;
import core.ScreenUtils;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {
	/**
	 * Bound to the main looper when the class loads; posted tasks run there in the order they were
	 * posted, so earlier calls from one thread take effect first.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());

	public static void hideSplash() {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {

				// Runs later on the main thread, so GameLoader.mSplashDialog must be set by then
				// or this throws a NullPointerException there.
				GameLoader.mSplashDialog.dismissSplash();
			}

		});
	}


	public static void setFontColor(final String color) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				// Color.parseColor throws IllegalArgumentException for an unknown colour string,
				// and here that happens inside the posted task, not in the caller.
				GameLoader.mSplashDialog.setFontColor(Color.parseColor(color));
			}

		});
	}

	
	public static void setTips(final JSONArray tips) {
		m_Handler.post(new Runnable() {

			@Override
			public void run() {
				try{
					// Copies the JSON array into a plain array on the main thread; any
					// JSONException aborts the whole update, so the dialog keeps its earlier tips.
					String[] t =new String[tips.length()];
					for (int i = 0, n = tips.length(); i < n; i++){
						t[i] = tips.getString(i);
					}
					GameLoader.mSplashDialog.setTips(t);
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void bgColor(final String color){
		m_Handler.post(new Runnable() {
			
			@Override
			public void run() {
				GameLoader.mSplashDialog.setBackgroundColor(Color.parseColor(color));
			}
		});
	}
	
	public static void loading(final double percent){
		m_Handler.post(new Runnable() {
			
			@Override
			public void run() {
				// The cast truncates toward zero, so 99.9 shows as 99.
				GameLoader.mSplashDialog.setPercent((int)percent);
			}
		});
	}
	
	public static void showTextInfo(final boolean show){
		m_Handler.post(new Runnable() {
			
			@Override
			public void run() {
				GameLoader.mSplashDialog.showTextInfo(show);
			}
		});
	}
	public static void initSafeArea() { ScreenUtils.initSafeArea(GameLoader.mainAct); }
	public static int getScreenTopMargin() { return ScreenUtils.getScreenTopMargin(); }

	/**
	 * Both return the string form of the object ScreenUtils gives back, computed on the calling
	 * thread.
	 */
	public static String getScreenInfo() { return ScreenUtils.getScreenInfo().toString(); }
	public static String getDeviceInfo() { return ScreenUtils.getDeviceInfo().toString(); }

	public static void jsNativeEventFireWith1Num(String eventName, Integer i) { 
		// For eventName "reward" and i = 1 this builds
		// window.jsEvent.nativeEventFireWith1Num('reward', 1); a null i throws at toString.
		String s = new StringBuilder("window.jsEvent.nativeEventFireWith1Num('" + eventName + "', ").append(i.toString()).append(')').toString();
		Log.i("MISDK-AD", s);
		ConchJNI.RunJS(s);
	}
	
	public static void jsNativeOnResume() {
		Log.i("MISDK-AD", "window.jsEvent.onResume()");
		ConchJNI.RunJS("window.jsEvent.onResume()");
	}
	
	public static void jsNativeOnPause() {
		Log.i("MISDK-AD", "window.jsEvent.onPause()");
		ConchJNI.RunJS("window.jsEvent.onPause()");
	}
	
	/**
	 * With no adapter, banner and interstitial states read INIT, while the reward video state
	 * below reads -1.
	 */
	public static int adGetBannerState()		{ return AdAdapter.inst != null ? AdAdapter.inst.bannerLoadState : AdAdapter.AdLoadResultType.INIT; }
	public static int adGetInterstitialState()	{ return AdAdapter.inst != null ? AdAdapter.inst.interstitialLoadState : AdAdapter.AdLoadResultType.INIT; }
	public static int adGetRewardVideoState()	{
		if (AdAdapter.inst != null) {
			Log.d("TINY-AD", "adGetRewardVideoState " + AdAdapter.inst.rewardVideoLoadState);
			return AdAdapter.inst.rewardVideoLoadState;
		}
		return -1;
	}

	public static void adFetchBottomBanner(final boolean refresh) {
		// The null check runs on the calling thread, but the lambda reads AdAdapter.inst again
		// when it later runs on the main thread.
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.fetchAdBottomBanner(refresh));
	}

	public static void adShowBottomBanner() {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.showAdBottomBanner());
	}

	public static void adHideBottomBanner() {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.hideAdBottomBanner());
	}

	public static void adDestroyBottomBanner() {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.destroyAdBottomBanner());
	}

	public static void adInitBottomBanner(final String id, final double x, final double y, final boolean refresh) {
		if (AdAdapter.inst != null) {
			// Coordinates are truncated to int before use, so 10.7 becomes 10.
			m_Handler.post(() -> AdAdapter.inst.initAdBottomBanner(id, (int) x, (int) y, refresh));
		}
	}

	public static void adFetchInterstitial() {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.fetchAdInterstitial());
	}

	public static void adShowInterstitial() {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.showAdInterstitial());
	}

	public static void adInitInterstitial(final String id, final double x, final double y) {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.initAdInterstitial(id, (int)x, (int)y));
	}

	public static void adInitVideoPortrait(final String id) {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.initAdVideoPortrait(id));
	}

	public static void adFetchVideoPortrait() {
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.fetchAdVideoPortrait());
	}

	public static void adShowVideoPortrait(final String eventId) {
		// Without an adapter, the else branch fires REWARD straight away on the calling thread,
		// so script waiting on eventId still gets an answer.
		if (AdAdapter.inst != null) {
			m_Handler.post(() -> {
				AdAdapter.inst.showAdVideoPortrait(new AdAdapter.AdCallback() {
					@Override
					public void getResult(int result) {
						// Forwards the adapter's numeric result under the same eventId the script
						// passed in.
						jsNativeEventFireWith1Num(eventId, result);
					}
				});
			});
		} else {
			//没有使用sdk就手动调用回调
			jsNativeEventFireWith1Num(eventId, AdAdapter.AdLoadResultType.REWARD);
		}
	}

	public static void showPrivacy() {
		// Does nothing when no adapter exists.
		if (AdAdapter.inst != null) m_Handler.post(() -> AdAdapter.inst.showPrivacy());
	}
}
