/*
 * Draws 26 letters in equal rows that fill its height and maps the touch's y to a row,
 * highlighting that letter and calling the listener; the touched field links touch handling to
 * drawing, which is redone after every event.
 */
package com.veldevia.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A–Z letter bar; touching or sliding over it reports the letter under the finger.
 */
public class FastIndexView extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public interface OnIndexListener {
        void onIndex(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexListener listener;
    private int touched = -1;

    public FastIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListener(OnIndexListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each baseline is placed so the text's middle sits at its row's middle; ascent is
        // negative, so subtracting half of ascent plus descent moves the baseline down.
        float cell = (float) getHeight() / LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == touched ? Color.parseColor("#D8525F") : Color.DKGRAY);
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else if (getHeight() > 0) {
            // Example: height 520 and y 130 give 130*26/520 = 6.5, cut to 6, the letter G;
            // clamping covers touches dragged above or below the bar.
            int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / getHeight())));
            // The listener fires only when the row changes, so sliding within one letter reports
            // it once.
            if (index != touched) {
                touched = index;
                if (listener != null) {
                    listener.onIndex(LETTERS.substring(index, index + 1));
                }
            }
        }
        invalidate();
        return true;
    }
}
