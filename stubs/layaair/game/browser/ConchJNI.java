// Stand-in for the LayaAir engine (a script engine that is not served here).
// Scripts meant for the engine's JavaScript runtime are logged under the tag ConchJNI.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
