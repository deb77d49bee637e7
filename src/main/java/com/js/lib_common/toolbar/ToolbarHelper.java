/*
 * Wraps a content view in a RootLayout that stacks an optional status-bar spacer, the toolbar and
 * the tips bar, all positioned with RelativeLayout rules. generateRootView builds this tree from
 * the toolbar and tips bar given to the constructor. The pinned and status-bar flags are read
 * during that build, so they must be set before calling it. onAttachedToWindow later asks the
 * toolbar to push its settings into its views.
 */
package com.js.lib_common.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.tipsbar.ITipsBar;
import com.js.lib_common.widget.RootLayout;

/**
 * 对toolbar的帮助类
 *
 */

public class ToolbarHelper {
    private final ITipsBar mTipsBar;
    private IToolBar mToolBar;
    private final int mStatusBarColor;

    public ToolbarHelper(IToolBar toolBar, ITipsBar tipsBar, int statusBarColor) {
        mToolBar = toolBar;
        mTipsBar = tipsBar;
        mStatusBarColor = statusBarColor;
    }

    /**
     * Defaults to true, so a status-bar spacer is added unless setSupportStatusBar(false) is
     * called before generateRootView.
     */
    private boolean isSupportStatusBar = true;
    private boolean isPinnedTips;
    private boolean isPinned;
    private View statusBar;


    private void addFootView(View childView, RootLayout parent) {
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name. It returns 0 when getIdentifier
     * finds no such resource.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private boolean isSupportStatusBar() {
        return isSupportStatusBar;
    }


    public View generateRootView(View rootView, Context context) {
        mToolBar = getToolBar();
        // Without a toolbar the content view is returned unchanged, and no tips bar is built
        // either.
        if (null != mToolBar) {
            XLog.d("generateRootView ...");
            RootLayout relayRoot = new RootLayout(context);

            // Inflated against relayRoot only so the root gets parent-generated layout params; it
            // is attached later with addView. The casts below need these params to be
            // RelativeLayout.LayoutParams.
            View toolbarRoot = mToolBar.onCreateView(LayoutInflater.from(context), relayRoot);
            RelativeLayout.LayoutParams rootLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLp.addRule(RelativeLayout.ABOVE, mToolBar.getFootViewId());

            //根view需要在tipsbar下面
            if (!isPinnedTips) {
                // With no pinning the content sits below the tips bar. With pinned tips it sits
                // below the toolbar. With both pinned there is no BELOW rule, so the content
                // starts at the top under the bars.
                rootLp.addRule(RelativeLayout.BELOW, mTipsBar.getLayoutId());
            } else if (!isPinned) {
                rootLp.addRule(RelativeLayout.BELOW, mToolBar.getLayoutId());
            }
            // The content is added first, so the spacer, toolbar and tips bar added after it are
            // drawn over it.
            relayRoot.addView(rootView, rootLp);

            if (isSupportStatusBar()) {
                statusBar = new View(context);
                // The fixed id lets the toolbar's BELOW rule point at this spacer.
                statusBar.setId(R.id.view_status_bar);
                statusBar.setBackgroundColor(context.getResources().getColor(mStatusBarColor));
                // The spacer's height is the system status bar height, and its colour is the color
                // resource id given to the constructor.
                relayRoot.addView(statusBar, ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
                relayRoot.addView(toolbarRoot);
                // The params are fetched after addView and mutated in place to put the toolbar
                // below the spacer.
                RelativeLayout.LayoutParams toolbarRootLp = (RelativeLayout.LayoutParams) toolbarRoot.getLayoutParams();
                toolbarRootLp.addRule(RelativeLayout.BELOW, R.id.view_status_bar);
                relayRoot.setFitsSystemWindows(true);
                relayRoot.setClipToPadding(true);
            } else {
                relayRoot.addView(toolbarRoot);
            }


            // The tips bar is added last, so it is drawn above both the toolbar and the content.
            View tipsBarRoot = mTipsBar.onCreateView(LayoutInflater.from(context), relayRoot);
            RelativeLayout.LayoutParams tipsBarRootLp = (RelativeLayout.LayoutParams) tipsBarRoot.getLayoutParams();
            // Places the tips bar below the toolbar root's own id. If that root has no id, getId
            // returns View.NO_ID.
            tipsBarRootLp.addRule(RelativeLayout.BELOW, toolbarRoot.getId());
            relayRoot.addView(tipsBarRoot);

            return relayRoot;
        }
        return rootView;
    }

    public View getStatusBar() {
        return statusBar;
    }


    public ITipsBar getTipsBar() {
        return mTipsBar;
    }

    public IToolBar getToolBar() {
        return mToolBar;
    }

    /**
     * The window argument is unused. The call must follow generateRootView, because notifyToolBar
     * relies on the views inflated there.
     */
    public void onAttachedToWindow(Window window) {
        IToolBar toolBar = getToolBar();
        if (toolBar != null) {
            toolBar.notifyToolBar();
        }

    }


    /**
     * Takes effect only on the next generateRootView call, where the content's BELOW rule is
     * chosen.
     */
    public void setPinnedTips(boolean pinned) {
        isPinnedTips = pinned;
    }

    /**
     * Read only in generateRootView, and only when tips are pinned: true leaves the content
     * without a BELOW rule.
     */
    public void setPinnedTitle(boolean pinned) {
        isPinned = pinned;
    }


    public void setSupportStatusBar(boolean supportStatusBar) {
        isSupportStatusBar = supportStatusBar;
    }

}
