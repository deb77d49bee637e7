/*
 * Fragment base that adds pull-to-refresh to a presenter-driven screen. When pulling is enabled,
 * onCreateView looks up the PtrFrameLayout and wraps it, together with the header, in a
 * RefreshHelper. onInit then triggers an automatic refresh unless isAutoRefresh says otherwise.
 * Refresh requests come back through onRefresh and are forwarded to the presenter when it is a
 * RefreshPresenter. Subclasses tune the behaviour by overriding the header, view id, isAutoRefresh
 * and isPullAble hooks.
 */
package com.js.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.js.lib_common.R;
import com.js.lib_common.refresh.IRefresh;
import com.js.lib_common.refresh.RefreshHelper;
import com.js.lib_common.tools.DisplayUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class BaseRefreshFragment<T, P extends IPresenter> extends BaseFragment<P> implements IRefresh {
    private static final String KEY_FM_INIT = "key_fm_init";
    protected RefreshHelper mRefreshHelper;
    private boolean isInit;

    /**
     * Delegates to the helper, so it works only after onCreateView has built mRefreshHelper, which
     * happens only when the base class returned a view.
     */
    public void autoRefresh() {
        mRefreshHelper.autoRefresh();
    }

    public PtrFrameLayout getPtrLayout() {
        return mRefreshHelper.getPtrLayout();
    }

    //刷新头部视图
    protected PtrUIHandler getRefreshHeadView() {
        MaterialHeader materialHeader = new MaterialHeader(getContext());
        materialHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        materialHeader.setPadding(0, DisplayUtils.dp2px(15), 0, DisplayUtils.dp2px(10));
        return materialHeader;
    }

    //实现下拉刷新的控件id
    protected int getRefreshViewId() {
        return R.id.ptr_base;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the saved flag only when a state bundle exists; a fresh start leaves it false.
        isInit = savedInstanceState != null && savedInstanceState.getBoolean(KEY_FM_INIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            PtrFrameLayout ptrLayout = null;
            // With pulling disabled, ptrLayout stays null and the helper is still created with the
            // header.
            if (isPullAble()) {
                ptrLayout = view.findViewById(getRefreshViewId());
                if (ptrLayout == null) {
                    throw new IllegalStateException("please check your layout whether override getRefreshViewId method ?");
                }
            }
            PtrUIHandler headView = getRefreshHeadView();
            mRefreshHelper = new RefreshHelper(ptrLayout, headView, this);
            // The header is linked to the layout only when both exist, so a disabled pull leaves
            // the MaterialHeader unlinked.
            if (headView instanceof MaterialHeader) {
                if (ptrLayout != null) {
                    ((MaterialHeader) headView).setPtrFrameLayout(mRefreshHelper.getPtrLayout());
                }
            }
        }
        return view;
    }

    @Override
    protected void onInit() {
        super.onInit();
        if (isAutoRefresh()) {
            autoRefresh();
        }
    }

    @Override
    public void onRefresh(int page) {
        // Any other presenter type makes the request a no-op; page is passed through unchanged.
        if (getPresenter() instanceof RefreshPresenter) {
            RefreshPresenter presenter = (RefreshPresenter) getPresenter();
            presenter.onRefresh(page);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_FM_INIT, isInit);
    }

    /**
     * 是否需要自动刷新，
     */
    protected boolean isAutoRefresh() {
        return true;
    }

    /**
     * 头部是否有下拉刷新和加载的功能
     */
    @Override
    public boolean isPullAble() {
        return true;
    }
}
