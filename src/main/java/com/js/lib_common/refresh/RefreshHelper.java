/*
 * Connects a PtrFrameLayout pull-down header to an IRefresh, so that a user pull or an explicit
 * autoRefresh ends in onRefresh(HEADER). The constructor configures the layout once and keeps the
 * refresher. autoRefresh calls the refresher directly when no layout was given. Otherwise it posts
 * this object to the layout, and run() then starts the layout's own animated refresh. That refresh
 * reaches onRefreshBegin and then the refresher.
 */
package com.js.lib_common.refresh;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;

public class RefreshHelper implements Runnable {

    private PtrFrameLayout mPtrFrameLayout;
    private IRefresh mRefresher;

    public RefreshHelper(PtrFrameLayout ptrFrameLayout, PtrUIHandler header, IRefresh refresher) {

        init(ptrFrameLayout, header, refresher);
    }

    private void init(PtrFrameLayout ptrFrameLayout, PtrUIHandler header, IRefresh refresher) {
        mRefresher = refresher;
        // With a null layout only the refresher is kept. getPtrLayout then returns null, and
        // autoRefresh falls back to calling onRefresh directly.
        if (null == ptrFrameLayout)
            return;
        mPtrFrameLayout = ptrFrameLayout;
        // isPullAble is read only here, so a later change in the refresher does not enable or
        // disable pulling.
        mPtrFrameLayout.setEnabled(refresher.isPullAble());
        // The header is cast to a View, so it must be both a PtrUIHandler and a View.
        mPtrFrameLayout.setHeaderView((View) header);
        mPtrFrameLayout.setPinContent(true);
        mPtrFrameLayout.setDurationToClose(1000);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the layout's own content view rather than the content argument to decide
                // whether the content is at its top and can be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mPtrFrameLayout.getContentView(), header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mRefresher.onRefresh(IRefresh.HEADER);
            }
        });
        mPtrFrameLayout.disableWhenHorizontalMove(true);

    }

    public void autoRefresh() {
        if (mPtrFrameLayout == null) {
            mRefresher.onRefresh(IRefresh.HEADER);
        } else {
            // Posting defers the layout's autoRefresh until the view's message queue runs. run()
            // dereferences the layout, which this branch guarantees is non-null.
            mPtrFrameLayout.post(this);
        }
    }

    public PtrFrameLayout getPtrLayout() {
        return mPtrFrameLayout;
    }


    @Override
    public void run() {
        mPtrFrameLayout.autoRefresh();
    }
}
