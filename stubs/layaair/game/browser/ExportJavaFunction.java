// Stand-in for the LayaAir engine (a script engine that is not served here).
// Callbacks meant for the engine's JavaScript runtime are logged under the tag ExportJavaFunction.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Object object, String method, Object value) {
        Log.i("ExportJavaFunction", object.getClass().getName() + "." + method + "(" + value + ")");
    }
}
