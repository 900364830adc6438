package com.veldevia.calendar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Bottom tab bar; its tabs are described by MyCustomTabEntity (title plus selected and unselected
 * icons, as resource ids or bitmaps).
 */
public class MyCommonTabLayout extends FrameLayout {

    public MyCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface MyCustomTabEntity {
        String getTabTitle();

        int getTabSelectedIcon();

        int getTabUnselectedIcon();

        Bitmap getTabSelectedIconBmp();

        Bitmap getTabUnselectedIconBmp();
    }
}
