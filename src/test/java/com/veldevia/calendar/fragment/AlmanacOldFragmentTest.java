/*
 * Checks AlmanacOldFragment as the 黄历 tab of MainActivity on a fixed 360x640dp xhdpi screen.
 * Before each test the static state is reset, MainActivity is built, and the tab is tapped; root
 * is then the shared fragment's view, and the activity is destroyed after each test. The tests
 * pick a date in the popup picker and compare every field with fixed texts for 2025-01-28, step
 * across month and year ends, check the 13-item hour strip, and check which explanation screen
 * each field opens. Dates that are not fixed come from Solar for the machine clock.
 */
package com.veldevia.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.veldevia.calendar.MainActivity;
import com.veldevia.calendar.R;
import com.veldevia.calendar.main.Screens;
import com.veldevia.calendar.ui.ShichenActivity;
import com.veldevia.calendar.ui.VernacularActivity;
import com.veldevia.calendar.view.StringScrollPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Date;

/** The almanac (黄历) tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlmanacOldFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The view of the fragment instance shared through newInstance; text and tap work under it.
     */
    private View root;

    @Before
    public void host() throws Exception {
        Screens.freshProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tab_ll_alm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root = AlmanacOldFragment.newInstance().getView();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the given number of times, then idles once, so posted updates run after the last tap.
     */
    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Today's date as Solar gives it for new Date(), turned into a LocalDate for date arithmetic.
     */
    private static LocalDate today() {
        Solar s = Solar.fromDate(new Date());
        return LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
    }

    /**
     * Builds the header format with no zero padding, for example 2025年1月28日.
     */
    private static String ymd(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    @Test
    public void showsEveryFieldStepsAcrossMonthAndYearEndsAndReturnsToToday() throws Exception {
        LocalDate today = today();
        assertEquals(ymd(today), text(R.id.tv_top_d));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_toolbar_today).getVisibility());

        // Tapping the header date opens a PopupWindow picker, whose content view is fetched from
        // the application shadow.
        tap(R.id.tv_top_d, 1); // the date picker: choose 2025-01-28 in the solar lists
        // The year list is taken to start at 1901, so 2025 is position 124, month 0 is January and
        // day 27 is the 28th.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((StringScrollPicker) popup.findViewById(R.id.home_ssp_year)).setSelectedPosition(2025 - 1901);
        ((StringScrollPicker) popup.findViewById(R.id.home_ssp_month)).setSelectedPosition(0);
        ((StringScrollPicker) popup.findViewById(R.id.home_ssp_day)).setSelectedPosition(27);
        popup.findViewById(R.id.home_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected texts that follow are fixed for 2025-01-28; list fields such as tv_jishen,
        // tv_yi and tv_ji end each item with a space.
        assertEquals("2025年1月28日", text(R.id.tv_top_d));
        assertEquals("腊月廿九", text(R.id.tv_big_d));
        assertEquals("甲辰龙年 丁丑月 丁酉日", text(R.id.tv_lunar_d));
        assertEquals("黄帝纪元四千七百二十二年", text(R.id.tv_huangdi));
        assertEquals("山下火", text(R.id.tv_day_nayin));
        assertEquals("鸡日冲兔 煞东", text(R.id.tv_chongsha));
        assertEquals("勾陈", text(R.id.tv_zhishen));
        assertEquals("星期二", text(R.id.tv_weekday));
        assertEquals("成日", text(R.id.tv_shier));
        assertEquals("母仓 三合 临日 天喜 天医 除神 鸣吠 ", text(R.id.tv_jishen));
        assertEquals("大煞 五离 勾陈 ", text(R.id.tv_xiongshen));
        assertEquals("门仓库 房内北", text(R.id.tv_taishen));
        assertEquals("觜火猴", text(R.id.tv_ershiba));
        assertEquals("祭祀 斋醮 入殓 破土 启钻 安葬 ", text(R.id.tv_yi));
        assertEquals("嫁娶 入宅 作灶 纳采 订盟 ", text(R.id.tv_ji));
        assertEquals("丁不剃头头必生疮 酉不会客醉坐颠狂", text(R.id.tv_pengzu));
        assertEquals(View.GONE, ((View) root.findViewById(R.id.tv_jieqi).getParent()).getVisibility()); // no code fills 节气
        // The today button shows because the picked date differs from today.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_toolbar_today).getVisibility());

        tap(R.id.iv_right, 1); // 春节, still before 立春: the year and its animal agree
        assertEquals("正月初一", text(R.id.tv_big_d));
        assertEquals("甲辰龙年 丁丑月 戊戌日", text(R.id.tv_lunar_d));
        // 2025-01-29 plus three days is 2025-02-01, which crosses the end of January.
        tap(R.id.iv_right, 3);
        assertEquals("2025年2月1日", text(R.id.tv_top_d));
        // 32 days back from 2025-02-01 is 2024-12-31, which crosses both a month end and a year
        // end.
        tap(R.id.iv_left, 32);
        assertEquals("2024年12月31日", text(R.id.tv_top_d));
        // One step forward crosses the year end the other way.
        tap(R.id.iv_right, 1);
        assertEquals("2025年1月1日", text(R.id.tv_top_d));

        // The today button returns to today's date and hides itself again.
        tap(R.id.iv_toolbar_today, 1);
        assertEquals(ymd(today), text(R.id.tv_top_d));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_toolbar_today).getVisibility());
    }

    @Test
    public void hourStripMarksTheCurrentHourAndOpensTheHourScreen() {
        RecyclerView strip = root.findViewById(R.id.rv_shichen);
        assertEquals(13, strip.getAdapter().getItemCount());
        // An item counts as the current hour when its text starts with Lunar's time label for now.
        String now = Lunar.fromDate(new Date()).getTime().toString();
        int marked = 0;
        for (int k = 0; k < strip.getChildCount(); k++) {
            TextView item = strip.getChildAt(k).findViewById(R.id.vtv_shichen);
            boolean current = item.getText().toString().startsWith(now);
            marked += current ? 1 : 0;
            // The current hour's text must be 0xFFD8525F and every other item opaque black.
            assertEquals(current ? 0xFFD8525F : 0xFF000000, item.getCurrentTextColor());
            // Bold may come from a bold typeface or from fake-bold paint; either one counts.
            boolean bold = item.getTypeface() != null && item.getTypeface().getStyle() == Typeface.BOLD
                    || item.getPaint().isFakeBoldText();
            assertEquals(current, bold);
        }
        // All 13 items are laid out as children at this screen size, so the loop above saw every
        // one of them.
        assertEquals(13, strip.getChildCount());
        assertEquals(1, marked);

        tap(R.id.ll_shichen, 1);
        Intent header = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShichenActivity.class.getName(), header.getComponent().getClassName());
        // The strip's header opens ShichenActivity with position -1, and tapping item 4 passes 4.
        assertEquals(-1, header.getIntExtra("position", 0));
        strip.getChildAt(4).performClick();
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("position", 0));
    }

    @Test
    public void eachFieldOpensItsExplanationForTheShownDate() {
        // One step forward, so each intent must carry tomorrow's date rather than today's.
        tap(R.id.iv_right, 1);
        LocalDate shown = today().plusDays(1);
        // Each row pairs a view id with its expected POSITION extra; tv_baihua and tv_huangdi both
        // expect 0, and no row expects 1.
        int[][] fields = {{R.id.tv_baihua, 0}, {R.id.tv_huangdi, 0}, {R.id.tv_chongsha, 2}, {R.id.tv_zhishen, 3},
                {R.id.tv_day_nayin, 4}, {R.id.tv_jishen, 5}, {R.id.tv_xiongshen, 6}, {R.id.tv_taishen, 7},
                {R.id.tv_pengzu, 8}, {R.id.tv_shier, 9}, {R.id.tv_ershiba, 10}};
        for (int[] f : fields) {
            // tap idles the looper, and each getNextStartedActivity call removes the intent it
            // returns, so every field is checked on its own intent.
            tap(f[0], 1);
            Intent i = shadowOf(activity).getNextStartedActivity();
            assertEquals(VernacularActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(f[1], i.getIntExtra(VernacularActivity.POSITION, -1));
            assertEquals(shown.getYear(), i.getIntExtra(VernacularActivity.YEAR, 0));
            assertEquals(shown.getMonthValue(), i.getIntExtra(VernacularActivity.MONTH, 0));
            assertEquals(shown.getDayOfMonth(), i.getIntExtra(VernacularActivity.DAY, 0));
        }
    }
}
