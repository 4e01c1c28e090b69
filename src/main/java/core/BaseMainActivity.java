/*
 * Main activity that sets up a fullscreen notch layout, hands engine start-up to a GameLoader and
 * initializes the shared AdAdapter. It then forwards activity results and pause, resume and
 * destroy events to that loader. inst holds the most recently created instance for static access.
 */
package core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BaseMainActivity extends Activity {
    public static BaseMainActivity inst;

    GameLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inst = this;

        // Runs before GameLoader.init, so the window feature requests are all made before
        // initEngine calls setContentView.
        ScreenUtils.setDisplayInNotch(this);

        loader = new GameLoader();
        loader.init(this);

        adInit();
    }

    protected void adInit()
    {
        if (AdAdapter.inst != null)
        {
            AdAdapter.inst.init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The loader acts only on AR_CHECK_UPDATE and ignores other request codes.
        loader.actOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(loader!=null)
        {
            loader.actOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(loader!=null)
        {
            loader.actOnResume();
        }
    }
    
    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
        if(loader!=null)
        {
            loader.actOnDestroy();
        }
    }

    /**
     * Same lookup as BaseApplication.getMetaData, done through this activity's package manager.
     */
    public String getMetaData(String metaDataName) {

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.get(metaDataName).toString().trim();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
