/*
 * Opens the 白话 screen for 28 January 2025 at a chosen section and checks that the section list and
 * the side menu stay in step. open passes the date and section through the activity's extra keys
 * and idles the main looper so the first scroll has run. top reads the first visible list
 * position, and assertMenu checks that exactly the selected menu item has the highlighted
 * background. Section contents are compared with fixed texts for that date. The last test waits in
 * real time for the menu's hide animation and reads where it ends with endDx.
 */
package com.veldevia.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The 白话 screen for 2025-01-28 — sections, the side menu, and the menu's auto-hide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VernacularActivityTest {

    private static ActivityController<VernacularActivity> open(int position) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VernacularActivity.class)
                .putExtra(VernacularActivity.YEAR, 2025).putExtra(VernacularActivity.MONTH, 1)
                .putExtra(VernacularActivity.DAY, 28).putExtra(VernacularActivity.POSITION, position);
        ActivityController<VernacularActivity> c = Robolectric.buildActivity(VernacularActivity.class, i).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * An item that is only partly visible at the top still counts as the section at the top.
     */
    private static int top(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so any pending menu update is applied; all 11 items must be laid out, because a
     * missing one fails assertNotNull instead of being skipped.
     */
    private static void assertMenu(RecyclerView menu, int selected) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int p = 0; p < 11; p++) {
            View item = menu.getLayoutManager().findViewByPosition(p);
            assertNotNull(item);
            // The background is identified by the resource it was created from:
            // icon_baihua_title_hov for the selected item and icon_baihua_title_def for every
            // other item.
            int bg = shadowOf(item.getBackground()).getCreatedFromResId();
            assertEquals("menu item " + p, p == selected ? R.drawable.icon_baihua_title_hov : R.drawable.icon_baihua_title_def, bg);
        }
    }

    @Test
    public void opensAtTheSectionAndMenuAndListFollowEachOther() {
        try (ActivityController<VernacularActivity> c = open(3)) {
            RecyclerView list = c.get().findViewById(R.id.rv_shichen);
            RecyclerView menu = c.get().findViewById(R.id.rv_menu);
            assertEquals(11, list.getAdapter().getItemCount());
            // Opening at section 3 scrolls that section to the top of the list.
            assertEquals(3, top(list));
            assertMenu(menu, 3);
            View zhishen = list.getLayoutManager().findViewByPosition(3);
            assertEquals("值神", text(zhishen, R.id.tv_title));
            assertEquals("勾陈", text(zhishen, R.id.tv_sub_title));
            assertTrue(text(zhishen, R.id.tv_sub_content).startsWith("黑道凶日"));

            // Tapping a menu item scrolls the list so that its section becomes the first visible
            // one.
            menu.getLayoutManager().findViewByPosition(5).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(5, top(list));
            assertMenu(menu, 5);
            View jishen = list.getLayoutManager().findViewByPosition(5);
            assertEquals("吉神宜趋", text(jishen, R.id.tv_title));
            assertEquals("母仓", text(jishen, R.id.tv_sub_title)); // the first of the day's 吉神
            assertTrue(text(jishen, R.id.tv_sub_content).length() > 0);

            // Scrolls 60 px at a time, at most 100 times, until section 5 leaves the top; the next
            // section, not a later one, is then expected.
            for (int i = 0; i < 100 && top(list) == 5; i++) list.scrollBy(0, 60);
            assertEquals(6, top(list));
            assertMenu(menu, 6);
            // A long swipe marks the section at the top, not one further down the screen.
            list.scrollBy(0, 300);
            // This relies on section 6 still being the first visible item after the further 300 px
            // on the configured 360x640 dp screen.
            assertEquals(6, top(list));
            assertMenu(menu, 6);
        }
    }

    @Test
    public void yijiSectionExplainsEachTerm() {
        try (ActivityController<VernacularActivity> c = open(1)) {
            RecyclerView list = c.get().findViewById(R.id.rv_shichen);
            View yiji = list.getLayoutManager().findViewByPosition(1);
            android.view.ViewGroup yi = yiji.findViewById(R.id.ll_root_yi);
            android.view.ViewGroup ji = yiji.findViewById(R.id.ll_root_ji);
            // The 2025-01-28 section has ten 宜 terms and five 忌 terms, each as one child view with
            // a title and an explanation.
            assertEquals(10, yi.getChildCount());
            assertEquals(5, ji.getChildCount());
            assertEquals("祭祀", text(yi.getChildAt(0), R.id.tv_sub_title));
            assertEquals("祭拜祖先、神明。", text(yi.getChildAt(0), R.id.tv_sub_content));
            assertEquals("嫁娶", text(ji.getChildAt(0), R.id.tv_sub_title));
            assertEquals("结婚，举行婚礼。", text(ji.getChildAt(0), R.id.tv_sub_content));
        }
    }

    /**
     * Initialises the animation with the view's size for both the view and its parent, starts it
     * at time 0 and samples it at 10 000 ms, which is taken to be past its end. It then returns
     * the x translation from the resulting matrix.
     */
    private static float endDx(Animation a, View v) {
        a.initialize(v.getWidth(), v.getHeight(), v.getWidth(), v.getHeight());
        a.setStartTime(0);
        Transformation t = new Transformation();
        a.getTransformation(10_000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return m[Matrix.MTRANS_X];
    }

    @Test
    public void menuSlidesAwayAfterThreeQuietSecondsAndBackOnScroll() throws Exception {
        try (ActivityController<VernacularActivity> c = open(0)) {
            RecyclerView list = c.get().findViewById(R.id.rv_shichen);
            RecyclerView menu = c.get().findViewById(R.id.rv_menu);
            long start = System.currentTimeMillis();
            // Polls in real time for up to 6 s, idling the looper every 100 ms, because the hide
            // starts after a quiet delay and not in response to any action.
            while (menu.getAnimation() == null && System.currentTimeMillis() - start < 6000) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("menu never slid away", menu.getAnimation());
            // The hide must not start before about 3 s; 2900 ms allows for timing slack.
            assertTrue(System.currentTimeMillis() - start >= 2900);
            // Hidden means the menu ends translated right by twice its own width, within half a
            // pixel.
            assertEquals(2f * menu.getWidth(), endDx(menu.getAnimation(), menu), 0.5f);

            list.scrollBy(0, 60);
            // After a scroll, the menu's current animation ends with no translation, which brings
            // the menu back into view.
            assertEquals(0f, endDx(menu.getAnimation(), menu), 0.5f);
        }
    }
}
