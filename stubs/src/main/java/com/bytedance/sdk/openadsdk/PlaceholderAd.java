// Stand-in part of the ad SDK: the placeholder every stand-in ad shows (a solid panel with the word 广告 and a 关闭 button).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PlaceholderAd {
    private PlaceholderAd() {
    }

    /** A panel of the given size in px (MATCH_PARENT allowed); onShow runs once, when it first reaches the screen. */
    static View create(Context context, int width, int height, Runnable onClick, Runnable onClose, Runnable onShow) {
        FrameLayout panel = new FrameLayout(context);
        panel.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        panel.setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        panel.setOnClickListener(v -> onClick.run());

        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextSize(18);
        word.setTextColor(Color.rgb(0x3E, 0x27, 0x23));
        panel.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x5D, 0x40, 0x37));
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(v -> onClose.run());
        panel.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return panel;
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
