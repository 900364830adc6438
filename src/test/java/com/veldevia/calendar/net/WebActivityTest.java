/*
 * Robolectric tests of WebActivity started with a url extra and an optional title extra. open
 * builds that intent and drives setup. request builds a minimal main-frame GET request for a URL,
 * so the tests can call the page's WebViewClient directly. The tests cover the title bar or the
 * white untitled page, the URL the WebView loaded, and how link schemes are handled.
 */
package com.veldevia.calendar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.veldevia.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** The web page shows its title or hides the bar, and loads the url. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static WebActivity open(String title, String url) {
        Intent intent = new Intent().putExtra("url", url);
        // With a null title no extra is added at all, so the untitled path sees none.
        if (title != null) {
            intent.putExtra("title", title);
        }
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void titledPageShowsTitleAndLoadsUrl() {
        WebActivity page = open("隐私协议", "https://web.example/p.html");
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar).getVisibility());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://web.example/p.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void untitledPageIsWhiteWithoutTitleBar() {
        WebActivity page = open(null, "https://web.example/q.html");
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());
        // The content root's first child has an opaque white ColorDrawable background, 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor());
        assertEquals("https://web.example/q.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void newsappLinksLeaveZhihuLinksDropOthersStay() {
        WebActivity page = open("t", "https://web.example/");
        WebView web = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // newsapp links are taken over and start ACTION_VIEW with the same URL; zhihu links are
        // taken over too but start nothing; https links go on loading in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, request("newsapp://article/1")));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("newsapp://article/1", out.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, request("zhihu://answer/2")));
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://web.example/next.html")));
        // Confirms that neither the zhihu nor the https link started anything.
        assertNull(shadowOf(page).getNextStartedActivity());

        // On a device with no app for newsapp:// the link is dropped and the page stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, request("newsapp://article/3")));
        assertFalse(page.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
