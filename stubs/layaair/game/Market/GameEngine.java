// Stand-in for the LayaAir engine (a script engine that is not served here).
// It keeps the options and the proxy, logs the game it would load, and shows one plain view.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "LayaGameEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<>();
    private IPluginRuntimeProxy mProxy;
    private View mView;

    public GameEngine(Context context) {
        this.mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    /**
     * Nothing is loaded or run here, and threadMode and the proxy are only logged, while the real
     * engine starts its script runtime with them.
     */
    @Override
    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "game_plugin_init " + threadMode + ", would load " + mOptions.get("gameUrl")
                + " through " + mProxy);
        mView = new View(mContext);
        mView.setBackgroundColor(Color.rgb(38, 50, 56));
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.i(TAG, "game_plugin_onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "game_plugin_onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "game_plugin_onDestory");
    }
}
