/*
 * Opens the 黄历 tab of TestStatusBarActivity and checks AlmanacFragment. The today button resets
 * the shown date, later arrow taps and detail screens continue from today, and the channel pages
 * become tabs. The screen qualifiers fix the size and density the layout is measured at.
 */
package com.veldevia.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.R;
import com.veldevia.calendar.main.Screens;
import com.veldevia.calendar.ui.TestStatusBarActivity;
import com.veldevia.calendar.ui.VernacularActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Date;

/** TestStatusBarActivity's 黄历 page, the collapsing almanac page (AlmanacFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlmanacFragmentTest {

    @Test
    public void todayResetsTheShownDateAndChannelsBecomeTabs() throws Exception {
        // Clears the static fragment instances so that newInstance below returns the fragment this
        // activity creates, not one left by an earlier test.
        Screens.freshProcess();
        ActivityController<TestStatusBarActivity> controller = Robolectric.buildActivity(TestStatusBarActivity.class).setup();
        TestStatusBarActivity activity = controller.get();
        activity.findViewById(R.id.tab_ll_alm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // newInstance returns the shared instance the tab shows, so its view is the one on screen.
        View root = AlmanacFragment.newInstance().getView();
        TextView top = root.findViewById(R.id.tv_top_d);
        // Expected texts are built from Solar for the current clock, in the form 2025年1月28日
        // without zero padding.
        Solar today = Solar.fromDate(new Date());

        // Three taps back move the shown date off today, so the reset can be seen.
        for (int i = 0; i < 3; i++) root.findViewById(R.id.iv_left).performClick();
        root.findViewById(R.id.iv_toolbar_today).performClick();
        assertEquals(today.getYear() + "年" + today.getMonth() + "月" + today.getDay() + "日", top.getText().toString());
        // The today button hides itself once today is shown again.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_toolbar_today).getVisibility());

        // The arrows and the detail screens go on from today, not from the day shown before.
        root.findViewById(R.id.iv_right).performClick();
        // The day after today, which one tap on iv_right must show after the reset.
        Solar next = today.next(1);
        assertEquals(next.getYear() + "年" + next.getMonth() + "月" + next.getDay() + "日", top.getText().toString());
        root.findViewById(R.id.tv_zhishen).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // tv_zhishen opens VernacularActivity at position 3 with the shown day and month, here
        // tomorrow's.
        assertEquals(3, detail.getIntExtra(VernacularActivity.POSITION, -1));
        assertEquals(next.getDay(), detail.getIntExtra(VernacularActivity.DAY, 0));
        assertEquals(next.getMonth(), detail.getIntExtra(VernacularActivity.MONTH, 0));

        // The channel tabs fill in through posted work, so the looper is idled before counting
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        ViewPager pager = root.findViewById(R.id.viewpager);
        assertTrue(tabs.getTabCount() > 0);
        // One tab is expected for each page of the pager.
        assertEquals(pager.getAdapter().getCount(), tabs.getTabCount());
        // Takes the activity through pause, stop and destroy at the end of the test.
        controller.pause().stop().destroy();
    }
}
