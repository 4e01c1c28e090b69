/*
 * Static display helpers. setDisplayInNotch puts the window into fullscreen immersive mode that
 * extends into the notch area and caches the display metrics, which getDPI and getScreenInfo later
 * read. initSafeArea waits for the notch library's result and keeps the lowest notch bottom edge
 * as the top margin. getDeviceInfo reports build fields as JSON. setDisplayInNotch must run before
 * getDPI or getScreenInfo, because mScreenInfo is set only there.
 */
package core;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenUtils
{
    /**
     * Stays 0 until initSafeArea finds a notch, and only ever grows, so repeated calls keep the
     * largest bottom edge seen.
     */
    static int screenTopMargin;

    private static DisplayMetrics mScreenInfo;
    private static final String TAG = "LayaGameEngine";

    public static void setDisplayInNotch(Activity activity) {
        Window window = activity.getWindow();
        // requestFeature has to be called before the activity sets its content view.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NotchScreenManager.getInstance().setDisplayInNotch(activity);
        View decorView = window.getDecorView();
        // Hides the status and navigation bars and lays content out beneath them; with sticky
        // immersive mode they reappear only briefly after a swipe.
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P on, the window may draw into the cutout along the short edges.
            window.getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        }

        // Cached for getDPI and getScreenInfo; those read null until this line has run.
        mScreenInfo = activity.getResources().getDisplayMetrics();
    }

    public static void initSafeArea(Activity activity) {
        // One-element arrays let the anonymous callback write its result back into this method's
        // locals.
        final boolean[] isDone = {false};
        final INotchScreen.NotchScreenInfo[] theNotchScreenInfo = new INotchScreen.NotchScreenInfo[1];
        NotchScreenManager.getInstance().getNotchInfo(activity,
                new INotchScreen.NotchScreenCallback() {
                    @Override
                    public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                        Log.i(TAG,"Is this screen notch? " + notchScreenInfo.hasNotch);
                        theNotchScreenInfo[0] = notchScreenInfo;
                        isDone[0] = true;
                    }
                });

        // Polls every 300 ms until onResult fires, blocking the calling thread until then; an
        // interrupt is logged and the loop continues.
        while (!isDone[0]) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        INotchScreen.NotchScreenInfo theNotchScreenInfoUse = theNotchScreenInfo[0];
        if (theNotchScreenInfoUse.hasNotch) {
            for (Rect rect : theNotchScreenInfoUse.notchRects) {
                Log.i(TAG,"notch screen Rect =  " + rect.toShortString());
                // Example: notch rects with bottoms 80 and 120 leave screenTopMargin at 120.
                screenTopMargin = Math.max(screenTopMargin,rect.bottom);
            }
        }
    }

    public static int getScreenTopMargin() {
        return screenTopMargin;
    }
    
    public static int getDPI()
    {
        return mScreenInfo.densityDpi;
    }
    
    public static JSONObject getScreenInfo()
    {
        JSONObject obj = new JSONObject();
        try
        {
            // densityDpi is the int dots-per-inch value, and density is the float scale factor
            // relative to 160 dpi.
            obj.put("dpi", mScreenInfo.densityDpi);

            obj.put("density", mScreenInfo.density);
            obj.put("widthPixels", mScreenInfo.widthPixels);
            obj.put("heightPixels", mScreenInfo.heightPixels);

        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        // On a JSONException the object is returned with whatever keys were added before the
        // failure.
        return obj;
    }

    public static JSONObject getDeviceInfo() {
        JSONObject obj = new JSONObject();
        try
        {
            // Values come straight from android.os.Build, so they need no activity or prior setup
            // call.
            obj.put("brand", Build.BRAND);

            obj.put("model", Build.MODEL);
            obj.put("manufacturer", Build.MANUFACTURER);
            obj.put("product", Build.PRODUCT);

        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
        return obj;
    }




}
