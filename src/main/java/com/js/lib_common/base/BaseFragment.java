/*
 * Base fragment that builds its view from the subclass's createCustomView, wrapped by a
 * ToolbarHelper when hasToolbar is true. One-time setup runs in onInit on the first onStart after
 * each view creation. onInit applies the pinned title and tips flags to the helper against the
 * host activity's window, then creates the presenter through the caching getPresenter. A shared
 * Handler carries delayed skeleton-screen tasks and is cleared in hideSkeleton and onDestroy;
 * onDestroy also detaches the presenter.
 */
package com.js.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elvishew.xlog.XLog;
import com.ethanhua.skeleton.SkeletonScreen;
import com.js.lib_common.R;
import com.js.lib_common.config.BaseActConfig;
import com.js.lib_common.tipsbar.BaseTipsBar;
import com.js.lib_common.tipsbar.ITipsBar;
import com.js.lib_common.toolbar.BaseToolBar;
import com.js.lib_common.toolbar.IToolBar;
import com.js.lib_common.toolbar.ToolbarHelper;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements View.OnClickListener {

    public static final String TAG = "BaseFragment";
    protected P mPresenter;
    protected ToolbarHelper mToolBarHelper;
    private boolean isInit;
    /**
     * Handler() with no arguments binds to the Looper of the constructing thread, so the fragment
     * must be created on a thread that has one.
     */
    protected Handler handler = new Handler();

    //骨架屏loading
    protected SkeletonScreen skeletonScreen;
    //骨架屏 loading 超时，关闭骨架屏
    protected int skeletonScreenTimeOut = 10000;

    /**
     * Returning true makes BaseRecycleFragment hide skeletonScreen after skeletonScreenTimeOut
     * milliseconds (10000, i.e. 10 s), so the subclass must assign skeletonScreen before then.
     */
    protected boolean isSkeletonScreen() {
        return false;
    }

    protected boolean isPinnedTitle() {
        return false;
    }

    protected boolean isPinnedTips() {
        return true;
    }

    public void hideSkeleton() {
        // Also cancels the pending skeleton timeout, so it cannot fire after a manual hide.
        skeletonScreen.hide();
        //立即删除关闭的消息，避免内存泄漏
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    protected boolean hasToolbar() {
        return false;
    }

    //创建自定义presenter
    protected abstract P createPresenter();

    //获取p
    public P getPresenter() {
        // Created on first access and cached; a null result from createPresenter is retried on the
        // next call.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return mPresenter;
    }

    //创建自定义标题栏
    protected IToolBar createToolBar() {
        return BaseToolBar.create();
    }

    protected ITipsBar createTipsBar() {
        return BaseTipsBar.create();
    }

    protected int getStatusBarColor() {
        return BaseActConfig.statusbar_color;
    }


    protected ITipsBar getTipsBar() {
        return mToolBarHelper == null ? null : mToolBarHelper.getTipsBar();
    }

    protected IToolBar getToolBar() {
        return mToolBarHelper == null ? null : mToolBarHelper.getToolBar();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createCustomView(inflater, container, savedInstanceState);
        // A new view (also one recreated from the back stack) gets onInit at its next onStart.
        isInit = false;
        if (hasToolbar()) {
            // The helper is rebuilt on each onCreateView, so a view recreated from the back stack
            // gets a new toolbar and tips bar.
            mToolBarHelper = new ToolbarHelper(createToolBar(), createTipsBar(), getStatusBarColor());
        }
        XLog.tag(TAG).i("mToolBarHelper value: " + getClass().getName());
        XLog.tag(TAG).i("mToolBarHelper value: " + mToolBarHelper);
        // With a toolbar, the returned root is the helper's wrapper, not the subclass view.
        // onViewCreated therefore receives the wrapper.
        return mToolBarHelper == null ? view : mToolBarHelper.generateRootView(view, getContext());
    }


    /**
     * 允许子类扩展内容。代替onCreateView
     *
     * @param layoutInflater
     * @param parent
     * @param savedInstanceState
     * @return contentView 内容主体
     */
    public abstract View createCustomView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, while the fragment is
        // still attached.
        if (getPresenter() != null) {
            getPresenter().detach();
        }
        super.onDestroy();
        //立即删除关闭的消息，避免内存泄漏
        handler.removeCallbacksAndMessages(null);
    }

    //延迟 初始化，在onstart中
    protected void onInit() {
        if (mToolBarHelper != null) {
            mToolBarHelper.setPinnedTitle(isPinnedTitle());
            mToolBarHelper.setPinnedTips(isPinnedTips());
            // getActivity is non-null here because onInit runs from onStart, while the fragment is
            // attached.
            mToolBarHelper.onAttachedToWindow(getActivity().getWindow());
        }

        // Forces the presenter to exist once the view has started, ahead of subclass use.
        getPresenter();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        XLog.tag(TAG).i("onStart in " + getClass().getName());
        XLog.tag(TAG).i("onStart isInit " + isInit);
        // isInit is reset in onCreateView, so onInit runs on the first onStart of each view.
        if (!isInit) {
            onInit();
            // Set only after onInit returns, so if onInit throws, the flag stays false and the
            // next onStart retries.
            isInit = true;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The start button finishes the whole host activity, not just this fragment. getActivity
        // can be null once the fragment is detached.
        if (id == R.id.texStart) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

}
