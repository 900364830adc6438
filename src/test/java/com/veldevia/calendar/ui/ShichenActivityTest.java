/*
 * Opens the 时辰 screen and checks its rows against the lunar library's own values for the present
 * moment. The expected current row is found by matching the first twelve LunarTime entries against
 * the current time; it stays -1 during the hour outside them, and then no row is asserted as
 * highlighted. The list is then scrolled down and back up in fixed steps, and every visible row's
 * highlight, 贵神 text and luck icon are compared with its own LunarTime, so recycled rows are
 * checked as well. A second launch with a tapped position checks that the list opens at that row.
 */
package com.veldevia.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.veldevia.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

/** The 时辰 screen lists today's 12 hours and opens at the current or the tapped one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShichenActivityTest {

    @Test
    public void listsTwelveHoursAndMarksOnlyTheCurrentOne() {
        Lunar now = Lunar.fromDate(new Date());
        List<LunarTime> times = now.getTimes();
        int current = -1; // 23:00-23:59 is the late 子, which is not among the 12 rows
        for (int i = 0; i < 12; i++) {
            // Entries are matched through toString, not by object identity.
            if (times.get(i).toString().equals(now.getTime().toString())) current = i;
        }
        // A position of -1 means no hour was tapped, so the screen opens at the current hour.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShichenActivity.class).putExtra("position", -1);
        try (ActivityController<ShichenActivity> c = Robolectric.buildActivity(ShichenActivity.class, intent).setup()) {
            // Idling runs the posted scroll to the starting row before any views are looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = c.get().findViewById(R.id.rv_shichen);
            assertEquals(12, rv.getAdapter().getItemCount());
            // findViewByPosition returns null for a row that is not laid out, so a non-null row
            // shows the list was scrolled to it.
            if (current >= 0) {
                View row = rv.getLayoutManager().findViewByPosition(current);
                assertNotNull("opens scrolled to the current hour", row);
                TextView select = row.findViewById(R.id.tv_hour_select);
                assertEquals(View.VISIBLE, select.getVisibility());
                assertEquals(times.get(current) + "时", select.getText().toString());
            }
            // Scroll down to the end and back up: recycled rows must not keep another hour's highlight.
            for (int step = 0; step < 200; step++) {
                // The first 100 steps move down 120 px each and the next 100 move back up.
                int dy = step < 100 ? 120 : -120;
                // At either end a step is skipped rather than ending the loop, so the remaining
                // steps can still run in the other direction.
                if (!rv.canScrollVertically(dy)) continue;
                rv.scrollBy(0, dy);
                for (int k = 0; k < rv.getChildCount(); k++) {
                    View row = rv.getChildAt(k);
                    // The expected hour is chosen by adapter position, not child index, because a
                    // child view is reused for different rows as the list scrolls.
                    int pos = rv.getChildAdapterPosition(row);
                    LunarTime t = times.get(pos);
                    boolean isCurrent = pos == current;
                    assertEquals(isCurrent ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_hour_select).getVisibility());
                    assertEquals(isCurrent ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_hour).getVisibility());
                    String shen = ((TextView) row.findViewById(R.id.tv_shen)).getText().toString();
                    // Only the ending is checked: 阳贵 followed by the hour's position description.
                    // The assertion message shows the whole text.
                    assertTrue(shen, shen.endsWith("阳贵" + t.getPositionYangGuiDesc()));
                    int icon = shadowOf(((ImageView) row.findViewById(R.id.iv_jx)).getDrawable()).getCreatedFromResId();
                    // The icon is identified by the drawable resource it was created from:
                    // icon_jx_j when the 天神 luck is 吉, icon_jx_x for anything else.
                    assertEquals("吉".equals(t.getTianShenLuck()) ? R.drawable.icon_jx_j : R.drawable.icon_jx_x, icon);
                }
            }
        }
        // An hour tapped in the almanac's strip opens at its row instead.
        int tapped = current >= 6 ? 0 : 11;
        try (ActivityController<ShichenActivity> c = Robolectric.buildActivity(ShichenActivity.class, intent.putExtra("position", tapped)).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = c.get().findViewById(R.id.rv_shichen);
            // Only the opening position is checked here, not the row's highlight.
            assertNotNull("opens at the tapped hour", rv.getLayoutManager().findViewByPosition(tapped));
        }
    }
}
