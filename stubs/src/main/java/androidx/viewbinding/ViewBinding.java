// Stand-in for androidx.viewbinding (androidx.viewbinding:viewbinding is not served by any registry here).
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
