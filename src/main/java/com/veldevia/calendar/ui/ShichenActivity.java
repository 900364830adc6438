/*
 * Lists today's lunar double-hours, each with its 宜 and 忌 entries, and scrolls to one of them.
 * initData builds up to 12 ShichenDetailEntity rows from lunar-java and flags the row whose label
 * matches the current hour. It then picks the scroll position from the intent's position extra or
 * from that hour. initUI attaches the adapter and scrolls, so initData must run first.
 */
package com.veldevia.calendar.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.veldevia.calendar.adapter.ShichenDetailAdapter;
import com.veldevia.calendar.base.MyBaseActivity;
import com.veldevia.calendar.bean.ShichenDetailEntity;
import com.veldevia.calendar.databinding.ActivityShichenBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShichenActivity extends MyBaseActivity {

    private ActivityShichenBinding binding;

    private ShichenDetailAdapter mAdapter;

    /**
     * Holds at most 12 rows, as capped in initData.
     */
    List<ShichenDetailEntity> shichens = new ArrayList<>();

    /**
     * Row to scroll to: the current hour's index, or a valid position extra.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShichenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initUI uses mAdapter and position, both set by initData.
        initData();
        initUI();
    }


    private void initUI() {

        binding.ivBack.setOnClickListener(view -> finish());

        binding.rvShichen.setLayoutManager(new LinearLayoutManager(this));
        binding.rvShichen.setAdapter(mAdapter);
        binding.rvShichen.scrollToPosition(position);
    }

    private void initData() {
        // Built from the current moment, so the rows and the current-hour flag describe today.
        Lunar lunar = Lunar.fromDate(new Date());
        List<LunarTime> times = lunar.getTimes();
        for (int i = 0; i < times.size(); i++) {
            LunarTime lunarTime = times.get(i);
            ShichenDetailEntity detailEntity = new ShichenDetailEntity();
            // The LunarTime's toString gives the row label and also serves as the key for the
            // current-hour test.
            detailEntity.setShichen(lunarTime.toString());

            StringBuilder sbYi = new StringBuilder();
            // 宜 and 忌 items are joined with trailing spaces, with no length limit, unlike the
            // 18-char cut on the main screen.
            for (String s : lunarTime.getYi()) {
                sbYi.append(s).append(" ");
            }

            StringBuilder sbJi = new StringBuilder();
            for (String s : lunarTime.getJi()) {
                sbJi.append(s).append(" ");
            }

            detailEntity.setYiStr(sbYi.toString());
            detailEntity.setJiStr(sbJi.toString());
            detailEntity.setTime(lunarTime);

            // A row is current when its label equals that of lunar.getTime(), the hour of the
            // moment used above.
            detailEntity.setCurrentHour(lunarTime.toString().equals(lunar.getTime().toString()));

            // If several rows matched, position would keep the last matching index.
            if (detailEntity.isCurrentHour()) {
                position = i;
            }

            // Entries after the twelfth are built but not added to the list.
            if (shichens.size() < 12) {
                shichens.add(detailEntity);
            }
        }

        // A tapped hour of the almanac's strip opens at its row; -1 (详情) keeps the clock's hour.
        int tapped = getIntent().getIntExtra("position", -1);
        if (tapped >= 0 && tapped < shichens.size()) {
            position = tapped;
        }

        // The adapter receives the finished list before initUI attaches it.
        mAdapter = new ShichenDetailAdapter();
        mAdapter.submitList(shichens);

    }
}
