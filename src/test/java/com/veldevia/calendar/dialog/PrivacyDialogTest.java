/*
 * Shows PrivacyDialog in a bare FragmentActivity and checks its two buttons and the three links in
 * its message. A listener appends each answer to answers, so both the order and the count can be
 * compared. The links are found as ClickableSpans in the message's Spanned text and clicked one by
 * one. Each started Intent is then launched as a real activity to read its title bar. The privacy
 * page must also open the third-party list, with a title extra, from its tv_third view.
 */
package com.veldevia.calendar.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.veldevia.calendar.R;
import com.veldevia.calendar.listener.PrivacyAgreeListener;
import com.veldevia.calendar.ui.PrivacyAgreeActivity;
import com.veldevia.calendar.ui.ThirdShareInfoActivity;
import com.veldevia.calendar.ui.UserAgreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The consent dialog's answers reach the listener; its links open the agreement pages with titles. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<String> answers = new ArrayList<>();

    private PrivacyDialog show(FragmentActivity host) {
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setListener(new PrivacyAgreeListener() {
            public void agree() { answers.add("agree"); }
            public void disagree() { answers.add("disagree"); }
        });
        // show only commits a fragment transaction, so the looper is idled before requireDialog is
        // used.
        dialog.show(host.getSupportFragmentManager(), "Privacy");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String title(Activity page) {
        // Reads the page's title bar text from tv_center_title.
        return ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString();
    }

    @Test
    public void disagreeKeepsDialogAgreeDismissesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyDialog dialog = show(host);
        dialog.requireDialog().findViewById(R.id.btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After btn_no the dialog is still showing, although the listener has already received
        // disagree.
        assertTrue(dialog.requireDialog().isShowing());
        dialog.requireDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("disagree", "agree"), answers);
        // isAdded false after btn_ok means the fragment was removed, so the dialog was dismissed.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void linksOpenAgreementPagesWithTitles() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView message = show(host).requireDialog().findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        // The test expects exactly three spans, in the same order as the rows of expected.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Object[][] expected = {
                {"《用户协议》", UserAgreeActivity.class, "用户协议"},
                {"《隐私权政策》", PrivacyAgreeActivity.class, "隐私协议"},
                {"《第三方共享个人信息清单》", ThirdShareInfoActivity.class, "第三方信息共享清单"}};
        assertEquals(expected.length, links.length);
        for (int i = 0; i < links.length; i++) {
            // Each span must cover exactly the bracketed name, brackets included.
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // The click is sent straight to the span, with the TextView as the widget, instead of
            // through a touch.
            links[i].onClick(message);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][1]).getName(), intent.getComponent().getClassName());
            // The page is built with the recorded intent, so whatever the link put in it reaches
            // the page.
            Activity page = Robolectric.buildActivity(((Class<?>) expected[i][1]).asSubclass(Activity.class), intent).setup().get();
            assertEquals(expected[i][2], title(page));
            // Only the privacy page has the tv_third link to the third-party list.
            if (page instanceof PrivacyAgreeActivity) {
                page.findViewById(R.id.tv_third).performClick();
                Intent third = shadowOf(page).getNextStartedActivity();
                assertEquals(ThirdShareInfoActivity.class.getName(), third.getComponent().getClassName());
                // This title travels as a string extra named title.
                assertEquals("第三方信息共享清单", third.getStringExtra("title"));
            }
        }
    }
}
