/*
 * Base screen that sets up swipe-to-go-back, a transparent status bar, an optional toolbar around
 * the content view and a presenter created on first use. onCreate configures swiping and the
 * status bar, then lets ARouter fill appType from the intent. setContentView wraps the subclass
 * layout in a FrameLayout and hands it to ToolbarHelper, which builds the root view; the
 * android.R.id.content id then moves onto that FrameLayout. onAttachedToWindow later applies the
 * pinned flags to the same helper. Subclasses change the behaviour by overriding hooks such as
 * hasToolbar, createToolBar and createPresenter.
 */
package com.js.lib_common.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.js.lib_common.R;
import com.js.lib_common.config.BaseActConfig;
import com.js.lib_common.tipsbar.BaseTipsBar;
import com.js.lib_common.tipsbar.ITipsBar;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.toolbar.IToolBar;
import com.js.lib_common.toolbar.ToolbarHelper;
import com.js.lib_common.tools.DisplayUtils;

import java.lang.reflect.Field;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity<P extends IPresenter> extends SwipeBackActivity implements View.OnClickListener {

    private static final String TAG = "BaseActivity";

    /**
     * Filled by ARouter.inject at the end of onCreate. Before that it holds its initial value, and
     * it keeps that value when the intent has no "appType" extra.
     */
    @Autowired
    public int appType;
    private P mPresenter;
    /**
     * Stays null when hasToolbar is false or setContentView has not run yet. In that case the tips
     * bar, status bar and toolbar getters return null.
     */
    private ToolbarHelper mToolBarHelper;
    protected BaseToolBar baseToolBar;
    /**
     * Read only through getStatusBarColor when setContentView builds the ToolbarHelper, so a
     * subclass must change it before calling setContentView.
     */
    protected int statusBarColor = BaseActConfig.statusbar_color;  //状态栏背景颜色
    /**
     * Read by setStatusBarTransparent during onCreate. A change made later takes effect only if
     * setStatusBarTransparent is called again.
     */
    protected boolean isStatusBarTextDark = BaseActConfig.statusbar_text_isdark;

    protected boolean isPinnedTitle() {
        return false;
    }

    public boolean isPinnedTips() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //滑返菜单
        setSwipeBackEnable(isEnableSwipeBack());
        // The swipe gesture starts only within 30 dp of the left edge, converted to pixels for the
        // screen density.
        getSwipeBackLayout().setEdgeSize(DisplayUtils.dp2px(30));  //左划边缘
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                // Forwarded so subclasses can react by overriding onSwipeEdgeTouch; the other two
                // callbacks do nothing.
                onSwipeEdgeTouch(edgeFlag);
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });

        //状态栏设置,视情况而定可以在子类activity里覆盖这部分
        setStatusBarTransparent();


        // Runs last in onCreate, so appType is not yet filled while the swipe and status bar setup
        // above runs. Subclasses can read it after their super.onCreate call returns.
        ARouter.getInstance().inject(this);
    }

    protected void onSwipeEdgeTouch(int edgeFlag) {

    }

    /**
     * 是否支持滑返
     */
    public boolean isEnableSwipeBack() {
        return true;
    }

    //是否使用标题栏
    protected boolean hasToolbar() {
        return true;
    }

    //创建自定义presenter
    protected P createPresenter() {
        return null;
    }

    //获取p
    public P getPresenter() {
        // The presenter is created on first access and cached. If createPresenter returns null,
        // creation is tried again on every call.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For a BasePresenter, detach clears all the disposables it has collected.
        if (getPresenter() != null) {
            getPresenter().detach();
        }
    }

    //创建自定义标题栏
    protected IToolBar createToolBar() {
        // Passes this activity as the start listener; onClick treats the view id R.id.texStart as
        // a back press.
        return BaseToolBar.create()
                .setStartListener(this);
    }

    protected ITipsBar createTipsBar() {
        return BaseTipsBar.create();
    }

    protected int getStatusBarColor() {
        return statusBarColor;
    }

    protected ITipsBar getTipsBar() {
        return mToolBarHelper == null ? null : mToolBarHelper.getTipsBar();
    }

    protected View getStatusBar() {
        return mToolBarHelper == null ? null : mToolBarHelper.getStatusBar();
    }

    protected IToolBar getToolBar() {
        return mToolBarHelper == null ? null : mToolBarHelper.getToolBar();
    }


    @Override
    public void setContentView(View view) {
        if (hasToolbar()) {
            // A new helper is built on each call, so calling setContentView twice replaces the
            // earlier toolbar and tips bar.
            mToolBarHelper = new ToolbarHelper(createToolBar(), createTipsBar(), getStatusBarColor());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout layout = new FrameLayout(this);
            layout.addView(view, layoutParams);
            super.setContentView(mToolBarHelper.generateRootView(layout, this));

            // The framework's content container gives up its id and the wrapper FrameLayout takes
            // android.R.id.content. Later lookups or fragment transactions on that id then land
            // inside the toolbar layout, around the subclass view.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            viewGroup.setId(View.NO_ID);

            layout.setId(android.R.id.content);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        XLog.tag(TAG).d("setContentView ..." + getClass().getName());
        // Inflated with a null parent, so the layout root's own layout_* attributes are dropped.
        // The view then goes through the wrapping overload, which adds it with MATCH_PARENT in
        // both directions.
        setContentView(LayoutInflater.from(this).inflate(layoutResId, null));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        XLog.tag(TAG).d("onAttachedToWindow in " + getClass().getName());
        XLog.tag(TAG).d("onAttachedToWindow in mToolBarHelper value: " + mToolBarHelper);
        // The pinned flags are read here, not in setContentView, so overrides of isPinnedTitle and
        // isPinnedTips are applied once the window exists.
        if (mToolBarHelper != null) {
            mToolBarHelper.setPinnedTitle(isPinnedTitle());
            mToolBarHelper.setPinnedTips(isPinnedTips());
            mToolBarHelper.onAttachedToWindow(getWindow());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.texStart) {
            this.onBackPressed();
        } else if (id == R.id.texEnd) {
        }
    }

    /**
     * 设置状态栏全透明
     */
    public void setStatusBarTransparent() {
        // Clearing the translucent flag and letting the window draw the system bar background
        // itself is what makes setStatusBarColor(TRANSPARENT) take effect.
        int systemVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        //修改半透明状态栏为透明全屏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // From Android N the DecorView can paint its own semi-transparent status bar colour. The
        // reflective write sets that field to transparent as well, and any exception is swallowed
        // so the screen still opens.
        if (systemVersion >= Build.VERSION_CODES.N) {
            try {
                Class decorViewClz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {

            }
        }

        //使用黑色状态栏字体
        if (isStatusBarTextDark) {
            // LAYOUT_FULLSCREEN in both branches lets content draw beneath the status bar. The
            // LIGHT_STATUS_BAR flag switches the status bar icons to dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        }
    }

}
