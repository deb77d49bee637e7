/*
 * Checks under Robolectric that WebActivity.startAct produces an intent the activity can start
 * from, and that the activity drops the lbsweb: prefix and loads the page over http. It also
 * checks that a title from the WebChromeClient reaches both the title view and webTitle, and that
 * the WebViewClient loads followed links in the same WebView.
 */
package cn.privovan.datasafemodule.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.js.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void startActLoadsThePageAndShowsItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startAct(caller, "lbsweb:example.org/help");
        // startAct only records the intent on the caller's shadow, so the test builds WebActivity
        // from that intent itself, and setup() runs it up to resumed.
        Intent started = shadowOf(caller).getNextStartedActivity();
        WebActivity act = Robolectric.buildActivity(WebActivity.class, started).setup().get();

        WebView web = act.findViewById(R.id.web);
        // the lbsweb: prefix goes, http:// comes in front
        assertEquals("http://example.org/help", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://example.org/help", act.linkUrl);

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Help");
        assertEquals("Help", ((TextView) act.findViewById(R.id.texMiddle)).getText().toString());
        assertEquals("Help", act.webTitle);

        // a link inside the page opens in the same WebView
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/next");
        assertEquals("http://example.org/next", shadowOf(web).getLastLoadedUrl());
    }
}
