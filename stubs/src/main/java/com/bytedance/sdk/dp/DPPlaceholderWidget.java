// Stand-in part of the content SDK: the widget its factory builds, whose fragment is a plain placeholder page.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPPlaceholderWidget implements IDPWidget {
    /** Builds the widgets DPSdk.factory() hands out. */
    static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
            return new DPPlaceholderWidget("短视频（双列）");
        }

        @Override
        public IDPWidget createGrid(DPWidgetGridParams params) {
            return new DPPlaceholderWidget("短视频（宫格）");
        }
    };

    private final Page page = new Page();

    DPPlaceholderWidget(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        page.setArguments(args);
    }

    @Override
    public Fragment getFragment() {
        return page;
    }

    @Override
    public void destroy() {
    }

    /** The feed page: a solid panel naming the feed. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(requireArguments().getString("title"));
            view.setTextSize(18);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
            return view;
        }
    }
}
