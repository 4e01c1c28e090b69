/*
 * Application subclass that publishes itself and its application context through static fields
 * once onCreate runs, and reads manifest meta-data for its own package.
 */
package core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class BaseApplication extends Application {
    public static BaseApplication inst;
    protected static Context mContext;

    public BaseApplication() {
        // do nothing
    }

    public String getMetaData(String metaDataName) {

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            // The value is turned into a string and trimmed; a package lookup failure gives null.
            return appInfo.metaData.get(metaDataName).toString().trim();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        inst = this;

        super.onCreate();
    }

    public static Context getAppContext() {
        return mContext;
    }
}
