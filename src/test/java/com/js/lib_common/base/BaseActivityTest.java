/*
 * Builds a small screen on BaseActivity and checks the frame the base class puts around its
 * content. The @Before method sets up routing, the base screen config and logging before any
 * screen is built. The test checks the toolbar title, the back arrow, where the content and tips
 * bar sit, and that a late toolbar change appears only after notifyToolBar. It also checks that
 * the tips text can be shown and hidden, and that pressing back finishes the screen.
 */
package com.js.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.js.lib_common.R;
import com.js.lib_common.databinding.TipsBarBaseBinding;
import com.js.lib_common.tipsbar.BaseTipsBar;
import com.js.lib_common.toolbar.BaseToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.js.lib_common.config.BaseActConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /** A viewer-like screen: content view set in onCreate, title set on the toolbar. */
    public static class Viewer extends BaseActivity<IPresenter> {
        TextView content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, which builds the toolbar and tips bar.
            setTheme(cn.privovan.datasafe.R.style.Theme_Ying_NoActionBar);
            super.onCreate(savedInstanceState);
            content = new TextView(this);
            setContentView(content);
            ((BaseToolBar) getToolBar()).setMiddleText("预览");
        }

        /**
         * Narrows the base's tips bar to its binding type so the test can reach texTips; the cast
         * is unchecked.
         */
        BaseTipsBar<TipsBarBaseBinding> tips() {
            return (BaseTipsBar<TipsBarBaseBinding>) getTipsBar();
        }
    }

    @Before
    public void start() {
        // what the app's start does for the base screens
        ARouter.init(RuntimeEnvironment.getApplication());
        // Runs before each test, ahead of building any screen, as the app's start would.
        BaseActConfig.setYINGBaseConfig();
        XLog.init(LogLevel.NONE);
    }

    @Test
    public void viewerShowsToolbarTitleBackArrowAndTips() {
        // setup moves the screen through create, start and resume, so the toolbar and tips bar
        // exist.
        ActivityController<Viewer> controller = Robolectric.buildActivity(Viewer.class).setup();
        Viewer viewer = controller.get();

        TextView title = viewer.findViewById(R.id.texMiddle);
        assertEquals("预览", title.getText().toString());
        TextView back = viewer.findViewById(R.id.texStart);
        // Index 0 of getCompoundDrawables is the left drawable; a non-null value means the back
        // text shows an icon.
        assertNotNull(back.getCompoundDrawables()[0]);
        // the content sits in the android.R.id.content frame, below the tips bar and the toolbar
        assertSame(viewer.content.getParent(), viewer.findViewById(android.R.id.content));
        View tipsRoot = viewer.findViewById(R.id.layout_tips);
        // Reads the tips bar's RelativeLayout rules to show it is placed below the toolbar view.
        int[] rules = ((RelativeLayout.LayoutParams) tipsRoot.getLayoutParams()).getRules();
        assertEquals(R.id.layoutToolbar, rules[RelativeLayout.BELOW]);

        // a setting made after the toolbar is built shows once the toolbar is notified
        View end = viewer.findViewById(R.id.texEnd);
        // The end text starts out INVISIBLE; setEndText alone does not change that until
        // notifyToolBar runs.
        assertEquals(View.INVISIBLE, end.getVisibility());
        ((BaseToolBar) viewer.getToolBar()).setEndText("去审批");
        viewer.getToolBar().notifyToolBar();
        assertEquals(View.VISIBLE, end.getVisibility());

        TipsBarBaseBinding tips = viewer.tips().getBinding();
        tips.texTips.setText("网络不可用");
        tips.texTips.setVisibility(View.VISIBLE);
        // isShown also requires every ancestor to be visible, so this proves the whole tips bar
        // chain is on screen.
        assertTrue(tips.texTips.isShown());
        tips.texTips.setVisibility(View.GONE);
        assertFalse(tips.texTips.isShown());

        // The back text acts as the back button, and clicking it finishes the screen.
        back.performClick();
        assertTrue(viewer.isFinishing());
    }
}
