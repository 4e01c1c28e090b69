// Stand-in for the view binding library (served only as androidx.viewbinding, an AAR): a small working replacement on the Android API.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
