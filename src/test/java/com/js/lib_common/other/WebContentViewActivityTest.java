/*
 * Opens the web content screen through its router path, builds the started activity from the
 * captured intent, and checks the loaded URL and title. Then it feeds protocol HTML to
 * onBackSuccess and checks the markup that reaches the WebView.
 */
package com.js.lib_common.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.util.RouterUtil;
import com.js.lib_common.zmItem.ProtocolEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebContentViewActivityTest {

    @Test
    public void routeOpensTheScreenWithItsUrlTitleOrHtml() throws Exception {
        XLog.init();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // navigation(caller) only records the start intent on the caller's shadow; the screen
        // itself is built on the next lines.
        ARouter.getInstance().build(RouterUtil.ACT_COMMON_WEB_CONTENT)
                .withInt("type", 101).withString("title", "用户协议").withString("url", "http://127.0.0.1/agreement.html")
                .navigation(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Building from the captured intent passes the type, title and url extras to the screen.
        WebContentViewActivity act = Robolectric.buildActivity(WebContentViewActivity.class, started).setup().get();

        // The WebView shadow records the last URL and HTML loaded, so no page is actually fetched.
        ShadowWebView web = shadowOf(act.mBinding.webView);
        assertEquals("http://127.0.0.1/agreement.html", web.getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) act.findViewById(R.id.texStart)).getText().toString());

        // the protocol's HTML answer is shown with its pictures fitted to the width
        act.onBackSuccess(new ProtocolEntity("<p>第一条</p><img src=\"a.png\">"));
        String html = web.getLastLoadDataWithBaseURL().data;
        // The HTML is wrapped in a div with id box and 150% line height, and a width-fitting style
        // is inserted into each img tag before its src.
        assertTrue(html.contains("<div id='box' style='line-height: 150%;'><p>第一条</p><img style=\"max-width:100%;height:auto\" src=\"a.png\"></div>"));
    }
}
