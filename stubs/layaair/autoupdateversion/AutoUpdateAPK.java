// Stand-in for the LayaAir engine (a script engine that is not served here).
// The engine's APK updater would ask an update server; there is none, so it answers 1 (no
// update, go on), posted on the main looper.
package layaair.autoupdateversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, final ValueCallback<Integer> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(1));
    }
}
