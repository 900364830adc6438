/*
 * Holds one tab's title, the resource ids of its selected and unselected icons and optional bitmap
 * versions of them, and serves them to MyCommonTabLayout through its tab interface. Every field is
 * set once in the constructor and never changed afterwards.
 */
package com.veldevia.calendar.bean;

import android.graphics.Bitmap;

import com.veldevia.calendar.view.MyCommonTabLayout;

public class MyTabEntity implements MyCommonTabLayout.MyCustomTabEntity {
    private String title;
    private int iconSelected;
    private int iconUnselected;
    private Bitmap iconSelectedBmp;
    private Bitmap iconUnselectedBmp;

    /**
     * Stores each argument as given; bitmaps may be null when only resource ids are used.
     */
    public MyTabEntity(String title, int iconSelected, int iconUnselected,
                       Bitmap iconSelectedBmp, Bitmap iconUnselectedBmp) {
        this.title = title;
        this.iconSelected = iconSelected;
        this.iconUnselected = iconUnselected;
        this.iconSelectedBmp = iconSelectedBmp;
        this.iconUnselectedBmp = iconUnselectedBmp;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return iconSelected;
    }

    @Override
    public int getTabUnselectedIcon() {
        return iconUnselected;
    }

    @Override
    public Bitmap getTabSelectedIconBmp() {
        return iconSelectedBmp;
    }

    @Override
    public Bitmap getTabUnselectedIconBmp() {
        return iconUnselectedBmp;
    }

    @Override
    public String toString() {
        // Bitmaps are printed through their own toString inside quotes.
        return "MyTabEntity{" +
                "title='" + title + '\'' +
                ", iconSelected=" + iconSelected +
                ", iconUnselected=" + iconUnselected +
                ", iconSelectedBmp='" + iconSelectedBmp + '\'' +
                ", iconUnselectedBmp='" + iconUnselectedBmp + '\'' +
                '}';
    }

}
