/*
 * Clicks each settings row and checks the intent it starts, then opens the about page from the
 * intent it received. Each policy row must start WebActivity with its title as an extra and a URL
 * built from that same title, so the rows table only pairs view ids with titles. title reads the
 * header text view that both screens share.
 */
package com.veldevia.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.veldevia.calendar.R;
import com.veldevia.calendar.net.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings rows open their pages; about shows email, version and filing number. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_center_title)).getText().toString();
    }

    @Test
    public void rowsOpenTheirPagesAndAboutShowsItsLines() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", title(settings));
        // Each row pairs the view id to click with the title expected in the started intent, and
        // that title also appears inside the expected URL.
        Object[][] rows = {
                {R.id.ll_user_agreement, "用户协议"}, {R.id.ll_privacy_agreement, "隐私协议"},
                {R.id.ll_user_info, "个人信息收集清单"}, {R.id.ll_third, "第三方信息共享清单"}};
        for (Object[] row : rows) {
            settings.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(row[1], web.getStringExtra("title"));
            // The URL is the fixed prefix, the title and ".html"; for example, the 用户协议 row
            // expects …/择日万年历-用户协议.html.
            assertEquals("https://web.example/yszc/择日万年历-" + row[1] + ".html", web.getStringExtra("url"));
        }

        settings.findViewById(R.id.ll_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutMeActivity.class.getName(), about.getComponent().getClassName());
        // The about page is built from the intent the settings screen sent, so it receives the
        // same extras as it would in the app.
        AboutMeActivity page = Robolectric.buildActivity(AboutMeActivity.class, about).setup().get();
        assertEquals("关于我们", title(page));
        assertEquals("商务合作：bizcontact@calendar.example", ((TextView) page.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("v1.0.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("京ICP备2024102557号-2A", ((TextView) page.findViewById(R.id.tv_icp)).getText().toString());
    }
}
