/*
 * Robolectric tests that build MainActivity and check what the month pages of its CalendarView
 * draw and what taps and paging select. drawMonth scrolls to a month, picks the shown page, and
 * draws it into a Canvas that only records each text with its paint colour. It then groups those
 * texts into cells keyed by day of the month. tap turns a cell index into a touch point on a 7 by
 * 6 grid. Each test starts from Screens.freshProcess and an idled main looper, and tearDown takes
 * the activity through pause, stop and destroy.
 */
package com.veldevia.calendar.main;

import static com.veldevia.calendar.main.Screens.idle;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The month calendar of the calendar tab, drawn by MeiZuMonthView. */
@RunWith(RobolectricTestRunner.class)
public class MonthCalendarTest {
    private ActivityController<MainActivity> controller;
    private CalendarView calendarView;

    @Before
    public void setUp() throws Exception {
        // Drops the fragments' static singletons and resets the AdConstant fields, so nothing from
        // an earlier test reaches this activity.
        Screens.freshProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        calendarView = controller.get().findViewById(R.id.calendarView);
        // Runs the queued main-looper work so the calendar and its header are laid out before any
        // test reads them.
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String header() {
        return ((TextView) controller.get().findViewById(R.id.tv_current_month)).getText().toString();
    }

    /**
     * The pager also keeps neighbouring months as children; the shown one is the child whose left
     * edge equals the pager's horizontal scroll offset. If no child matches, for example while a
     * scroll has not settled, the lookup fails the test.
     */
    private View currentPage() {
        ViewGroup pager = calendarView.getMonthViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Draws the shown month: day of the month → {label, label colour, scheme badge}. */
    private Map<Integer, String[]> drawMonth(int year, int month) {
        // Day 1 is used only to move the pager to that month; idle lets the move finish before the
        // page is picked.
        calendarView.scrollToCalendar(year, month, 1);
        idle();
        List<Object[]> texts = new ArrayList<>();
        currentPage().draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // The colour is kept as lowercase ARGB hex, such as ff3697c0, the form the
                // expected values use.
                texts.add(new Object[]{text, Integer.toHexString(paint.getColor())});
            }
        });
        Map<Integer, String[]> days = new HashMap<>();
        boolean inMonth = false;
        String[] cell = null;
        // Texts come in draw order: a purely numeric text opens a new cell, the next text is its
        // label with its colour, and any later text is the badge. Each day 1 flips inMonth, so
        // leading days of the previous month and trailing days of the next are dropped. For
        // January 2025, 29 to 31 December are skipped, 1 to 31 January are kept, and 1 February
        // onward is skipped again.
        for (Object[] t : texts) {
            String text = (String) t[0];
            if (text.matches("\\d+")) {
                if (text.equals("1")) inMonth = !inMonth;
                cell = new String[3];
                if (inMonth) days.put(Integer.parseInt(text), cell);
            } else if (cell[0] == null) {
                cell[0] = text;
                cell[1] = (String) t[1];
            } else {
                cell[2] = text;
            }
        }
        return days;
    }

    @Test
    public void monthCellsShowLabelsInTheMonthViewsOrder() {
        Map<Integer, String[]> jan = drawMonth(2025, 1);
        // 31 entries shows that only January's own days were kept, with none from the neighbouring
        // months.
        assertEquals(31, jan.size());
        String[][] expected = {{"1", "元旦节", "ff3697c0", "休"}, {"2", "初三", "ff767676", null},
                {"5", "小寒", "ffff3d40", null}, {"7", "腊八节", "ff3697c0", null}, {"8", "三九", "ffff3d40", null},
                {"22", "小年", "ff3697c0", null}, {"26", "五九", "ffff3d40", "班"}, {"28", "除夕", "ff3697c0", "休"},
                {"29", "春节", "ff3697c0", "休"}, {"30", "初二", "ff767676", "休"}};
        for (String[] e : expected) {
            String[] cell = jan.get(Integer.parseInt(e[0]));
            // The day is the failure message, and label, colour and badge are joined into one
            // string so that a mismatch shows all three; a missing badge prints as null.
            assertEquals(e[0], e[1] + " " + e[2] + " " + e[3], cell[0] + " " + cell[1] + " " + cell[2]);
        }
        assertEquals("初伏", drawMonth(2025, 7).get(20)[0]);
        assertEquals("抗战胜利", drawMonth(2025, 9).get(3)[0]);
        assertEquals("烈士纪念", drawMonth(2025, 9).get(30)[0]);
        assertEquals("中秋节", drawMonth(2025, 10).get(6)[0]);
        assertEquals("公祭日", drawMonth(2025, 12).get(13)[0]);
        // 除夕 is the last day of the lunar year, whether the twelfth month has 29 or 30 days.
        assertEquals("除夕", drawMonth(2026, 2).get(16)[0]);
        // Here 8 February still shows the plain lunar day 廿九, and 9 February, the last day of that
        // lunar year, shows 除夕.
        Map<Integer, String[]> feb2024 = drawMonth(2024, 2);
        assertEquals("廿九", feb2024.get(8)[0]);
        assertEquals("除夕", feb2024.get(9)[0]);
        assertEquals("春节", feb2024.get(10)[0]);
        // Badges are 2025's only.
        assertEquals(null, drawMonth(2024, 10).get(1)[2]);
    }

    private void tap(View page, int index) {
        // The column is index % 7 and the row is index / 7, each offset by half a cell to hit the
        // centre. Index 17 gives column 3, row 2.
        float x = page.getWidth() / 7f * (index % 7 + 0.5f), y = page.getHeight() / 6f * (index / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, so the page reads it as a tap; idle then
        // lets the selection reach the header.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void tapSelectsTheDayAndPagingSelectsTheFirst() {
        calendarView.scrollToCalendar(2025, 1, 10);
        idle();
        // January 2025 starts on a Wednesday: cell 17 is the 15th, cell 34 is 1 February.
        tap(currentPage(), 17);
        assertEquals("2025年1月15日", header());
        // Cell 34 holds a next-month day shown on January's page, and tapping it selects 1
        // February.
        tap(currentPage(), 34);
        assertEquals("2025年2月1日", header());
        // One page past the current one; paging selects the first day of the new month rather than
        // carrying a day number over.
        calendarView.getMonthViewPager().setCurrentItem(calendarView.getMonthViewPager().getCurrentItem() + 1);
        idle();
        assertEquals("2025年3月1日", header());
    }
}
