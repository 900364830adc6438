package com.veldevia.calendar.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CpuContentView;
import com.veldevia.calendar.R;
import com.veldevia.calendar.ad.AdConstant;
import com.veldevia.calendar.utils.UmengUtils;

/**
 * The content page of one channel (arguments "channelId" and "subChannelId"). Shown items count as
 * exposures and opened items as clicks; a click also announces the opened page for the
 * full-screen ad rules.
 */
public class CpuH5Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cpu_list_h5, container, false);
        Bundle args = requireArguments();
        int channelId = args.getInt("channelId");
        ViewGroup content = root.findViewById(R.id.cpu_h5_view);
        content.addView(new CpuContentView(requireContext(), AdConstant.bdContentAppId, channelId,
                args.getString("subChannelId"), new CpuContentView.ContentListener() {
            @Override
            public void onContentImpression(String title) {
                UmengUtils.getInstance().listPageContentExposureEvent(title, channelId);
            }

            @Override
            public void onContentClick(String title) {
                UmengUtils.getInstance().listPageContentClickEvent(title, channelId);
            }
        }));
        return root;
    }
}
