// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
// The base of a platform's banner plug-in, which the SDK creates for its BANNER slots.
package com.ec.union.ad.sdk.platform.banner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;

public abstract class BaseBanner {

    public abstract void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IECAdListener listener);

    public abstract void setVisibility(boolean visibility);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    /**
     * A new layout for a layer of the container each call: full width, wrap height, bottom centre.
     */
    protected ViewGroup.LayoutParams genLayoutParams(ViewGroup container, JSONObject showParam) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
