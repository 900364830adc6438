package com.veldevia.calendar.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds shown text in a view tree. */
public final class Views {
    private Views() {
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
