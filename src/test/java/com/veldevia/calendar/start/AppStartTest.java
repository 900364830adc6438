/*
 * Checks the application's start-up through the SDK calls captured in Robolectric's log. sdkCalls
 * keeps only entries whose tag is one of SDK_TAGS and reduces each one to its tag plus the first
 * word of its message, giving an ordered list the tests can compare in one assertion. appLogged
 * searches every message, whatever its tag. The first test looks at the start Robolectric
 * performed before the test ran. The second stores consent, clears the log and calls onCreate
 * again, so only that second start is compared.
 */
package com.veldevia.calendar.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.veldevia.calendar.App;
import com.veldevia.calendar.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The process starts with the manifest's App; the SDKs start only once consent is stored. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Only these tags count as SDK calls; log entries under any other tag are ignored by sdkCalls.
     */
    private static final List<String> SDK_TAGS = Arrays.asList(
            "AppLog", "DPSdk", "TTAdSdk", "UMConfigure", "PushAgent", "HeConfig", "AMapLocationClient");

    /** Calls the SDKs logged, as "tag first-word", in order. */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (SDK_TAGS.contains(item.tag)) {
                // An AppLog entry with the message "init key=x" becomes "AppLog init"; a message
                // without a space is kept whole.
                calls.add(item.tag + " " + item.msg.split(" ")[0]);
            }
        }
        return calls;
    }

    /**
     * Unlike sdkCalls, this matches any tag, so it also finds callback results that are not among
     * the SDK tags.
     */
    private static boolean appLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutConsentOnlyPreInitRuns() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertEquals("Normal", app.getChannel());
        // With no stored consent, the only SDK entry logged during the start is the
        // pre-initialisation.
        assertEquals(Arrays.asList("UMConfigure preInit"), sdkCalls());
    }

    @Test
    public void withConsentEverySdkStartsInOrder() {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.putBoolean("SP_PRIVACY_AGREE", true);
        // Clearing after consent is stored drops the first start's entries, so the list below
        // holds only the second start's calls.
        ShadowLog.clear();

        app.onCreate(); // the next start, with consent stored

        assertEquals(Arrays.asList("UMConfigure preInit",
                "AppLog init", "AppLog header",
                "DPSdk init", "TTAdSdk init", "TTAdSdk start", "DPSdk start",
                "UMConfigure init", "UMConfigure log",
                "PushAgent register",
                "HeConfig init", "HeConfig biz",
                "AMapLocationClient privacyAgree", "AMapLocationClient privacyShow"), sdkCalls());
        // Callback results are checked by substring anywhere in the log, not by their place in the
        // ordered list.
        assertTrue(appLogged("TTAdSdk success: true"));
        assertTrue(appLogged("DPSdk onStartComplete: success"));
    }
}
