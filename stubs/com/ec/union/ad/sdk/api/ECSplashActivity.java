// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
// The launcher activity that shows the splash ad; it hands itself to ECSplashMgr.
package com.ec.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class ECSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECSplashMgr.getInstance().attach(this);
    }
}
