/*
 * Starts the LayaAir game engine for the main activity. init makes the window fullscreen, shows
 * the splash dialog and calls initEngine, which gives the engine a RuntimeProxy, sets local mode,
 * creates the engine view and makes it the activity content. A second path,
 * checkApkUpdate(Context), loads config.ini, checks connectivity and an optional APK update, then
 * either starts the engine or finishes the activity. Returning from the network settings screen
 * reruns that path through actOnActivityResult. isLoad guards the lifecycle calls, so the plugin
 * is touched only after initEngine has finished.
 */
package core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import demo.JSBridge;
import demo.RuntimeProxy;
import demo.SplashDialog;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class GameLoader {

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Static so other classes can reach the view, activity and splash from the last init call.
     */
    public static View gameView;
    public static Activity mainAct;
    public static SplashDialog mSplashDialog;
    /**
     * Set only at the end of initEngine; the act methods do nothing until then.
     */
    boolean isLoad=false;
    boolean isExit=false;

    /**
     * Request code that settingNetwork passes to startActivityForResult and that
     * actOnActivityResult matches.
     */
    public static final int AR_CHECK_UPDATE=1;

    public void init(Activity act) 
    {
        mainAct = act;

        // 初始化开屏闪屏
        mainAct.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mainAct.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mSplashDialog = new SplashDialog(mainAct);
        mSplashDialog.showSplash();

        initEngine();
    }

    public void initEngine() {
        mProxy = new RuntimeProxy(mainAct);
        mPlugin = new GameEngine(mainAct);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        
        mPlugin.game_plugin_set_option("localize", "true");
        // 单机版入口地址
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        // The view exists only after game_plugin_init, so it is fetched afterwards and becomes the
        // whole content of the activity.
        gameView = mPlugin.game_plugin_get_view();
        mainAct.setContentView(gameView);

        isLoad=true;

    }

    public boolean isOpenNetwork(Context context) {
        // When config turns off the network check, the device counts as online without querying
        // ConnectivityManager.
        if(!config.GetInstance().m_bCheckNetwork)
            return true;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as online only when there is an active network that is both available
        // and connected.
        return !(connManager.getActiveNetworkInfo() == null || !connManager.getActiveNetworkInfo().isAvailable() || !connManager.getActiveNetworkInfo().isConnected() );
    }

    public void settingNetwork(final Context context, final int requestCode) 
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");

        // Yes opens the system wireless settings with the given request code, so the result comes
        // back through the activity's onActivityResult.
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    Intent intent = null;
                    //判断手机系统的版本  即API大于10 就是3.0或以上版本
                    if (Integer.valueOf(Build.VERSION.SDK) > 10) {

                        // Used when the SDK string parses to a value above 10; older systems get
                        // an explicit intent for the settings app's wireless screen.
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                    } else {

                        intent = new Intent();
                        ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");

                    }
                    ((Activity)context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {

                    // A failure to start settings is only logged; nothing then reruns the check.
                    e.printStackTrace();

                }
            }


        });

        // No cancels the dialog and finishes the activity that showed it.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity)context).finish();
            }

        });

        AlertDialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * When IsHandleUpdateAPK is "0", which is also the default when it is absent, the callback
     * gets 1 at once. Otherwise AutoUpdateAPK supplies the value. While offline the callback is
     * never invoked. Instead the settings dialog opens with request code AR_CHECK_UPDATE, so the
     * check reruns on return.
     */
    public void checkApkUpdate(final Context context,  ValueCallback<Integer> _callback)
    {
        if (isOpenNetwork(context))
        {
            String IsHandleUpdateAPK = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");

            if(!"0".equals(IsHandleUpdateAPK))
            {
                Log.e("0","==============Java流程 checkApkUpdate");
                // The AutoUpdateAPK result is passed to _callback unchanged.
                new AutoUpdateAPK(context,new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("",">>>>>>>>>>>>>>>>>>");
                        _callback.onReceiveValue(integer);
                    }
                });
            }
            else {
                Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
                _callback.onReceiveValue(1);
            }

        }
        else
        {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(final Context context){
        // config must be loaded from the bundled config.ini before checkApkUpdate reads
        // IsHandleUpdateAPK and isOpenNetwork reads m_bCheckNetwork.
        InputStream in = this.getClass().getResourceAsStream("/assets/config.ini"); 
        config.GetInstance().init(in);

        checkApkUpdate( context,new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer ret) {
                // With the default IsHandleUpdateAPK of "0" while online, ret is 1 and the engine
                // starts; any other value closes the activity.
                if (ret == 1)
                {
                    initEngine();
                }
                else
                {
                    mainAct.finish();
                }

            }
        });
    }

    public void actOnActivityResult(int _requestCode, int _resultCode, Intent _data) {

        switch (_requestCode)
        {

            // Returning from the network settings dialog runs the whole check again.
            case AR_CHECK_UPDATE:
                checkApkUpdate(mainAct);
                break;

        }
    }

    public void actOnPause() {
        if(isLoad) {
            // The plugin is paused first and then the JS bridge is told; resume follows the same
            // order.
            mPlugin.game_plugin_onPause();
            JSBridge.jsNativeOnPause();
        }
    }

    public void actOnResume() {
        if(isLoad) {
            mPlugin.game_plugin_onResume();
            JSBridge.jsNativeOnResume();
        }
    }
    
    public void actOnDestroy()
    {
        if(isLoad) {
            // Only the plugin is told of the destroy; JSBridge gets no call.
            mPlugin.game_plugin_onDestory();
        }
    }
}
