// Stand-in for the content SDK's IDPWidget (a feed widget, shown through its fragment).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
