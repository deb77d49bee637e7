/*
 * List fragment that inflates a layout holding a RecyclerView and wraps it in a RecycleViewHelper,
 * on top of BaseRefreshFragment. The helper is built from the subclass's layout manager, adapter
 * and empty views. Results arrive through performCall and errors through performException: page 0
 * clears the old content, and the subclass's onCall or onException updates the data. Then the
 * footer state, the empty or error view and the adapter are refreshed, and pull-to-refresh is
 * ended. Most accessors forward to mRecycleViewHelper, which exists only after onCreateView has
 * produced a non-null view.
 */
package com.js.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_common.R;
import com.js.lib_common.databinding.BasePtrRecycleFragmentBinding;
import com.js.lib_common.item.DefaultFooterItem;
import com.js.lib_common.recycle.BaseEmptyView;
import com.js.lib_common.recycle.DiffMultiTypeAdapter;
import com.js.lib_common.recycle.EmptyHelper;
import com.js.lib_common.recycle.ErrorEmptyView;
import com.js.lib_common.recycle.IAdapterData;
import com.js.lib_common.recycle.IEmptyView;
import com.js.lib_common.recycle.IUIEmpty;
import com.js.lib_common.recycle.MultiTypeAdapter;
import com.js.lib_common.recycle.RecycleViewHelper;
import com.js.lib_common.refresh.IUIRefresh;
import com.js.lib_common.tools.ToastUtils;

import java.util.List;

/**
 * {@link RecycleViewHelper}主要封装recycleView的逻辑;
 * {@link EmptyHelper}主要封装emptyView和errorView的逻辑;
 */

public abstract class BaseRecycleFragment<T, P extends IPresenter> extends BaseRefreshFragment<T, P>
        implements IAdapterData, IUIEmpty, IUIRefresh<T> {
    //所有关于empty的逻辑,交给emptyHelper对象
    private EmptyHelper mEmptyHelper;

    //关于recycleView的问题,都可以找他
    protected RecycleViewHelper<T> mRecycleViewHelper;

    protected boolean isSkeletonScreenGrid() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only schedules the hide; showing the skeleton is left to the subclass. The task runs on
        // the shared handler, so hideSkeleton or onDestroy cancels it.
        if (isSkeletonScreen()){
            if (getRecycleView().getLayoutManager() instanceof GridLayoutManager){
                XLog.tag("hahah").i("我是 GridLayoutManager SpanCount "+((GridLayoutManager)(getRecycleView().getLayoutManager())).getSpanCount());
            }
            //骨架屏添加 超过10s 没有显示数据,就删除骨架屏
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    skeletonScreen.hide();
                }
            },skeletonScreenTimeOut);
        }

    }

    @Override
    public View createCustomView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // The default layout is expected to hold a RecyclerView whose id matches getRecycleViewId,
        // so a subclass that overrides one must keep the other consistent.
        return BasePtrRecycleFragmentBinding.inflate(layoutInflater).getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View contentView = super.onCreateView(layoutInflater, parent, savedInstanceState);
        XLog.i("BaseFragmentonCreateView in BaseRecycleFragment");
        //关于recycleView的问题,都可以找他
        if (contentView != null) {
            // Null if the inflated layout has no view with this id; the helper receives whatever
            // is found.
            RecyclerView recycleView = contentView.findViewById(getRecycleViewId());
            //创建emptyView，errorView
            IEmptyView emptyView = createEmpty();
            IEmptyView errorEmptyView = createErrorEmptyView();
            // When both views are null, no EmptyHelper is made and null is passed on, so getEmpty
            // returns null.
            if (emptyView != null || errorEmptyView != null) {
                //关于emptyView和errorView的显示与隐藏,都可以找他
                mEmptyHelper = new EmptyHelper(emptyView, errorEmptyView);
            }
            // Built on each onCreateView after super has created the view, so it wraps the current
            // RecyclerView and a new adapter from createAdapter.
            mRecycleViewHelper = new RecycleViewHelper<>(recycleView, createLayoutManager(), createAdapter(), this, mEmptyHelper, isSkeletonScreenGrid());
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 创建recycleView适配器;子类可以覆盖,以便用自己的适配器
     */
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter(this);
    }

    protected IEmptyView createErrorEmptyView() {
        return ErrorEmptyView.create();
    }

    protected IEmptyView createEmpty() {
        return BaseEmptyView.create();
    }


    public void showEmptyView() {
        mRecycleViewHelper.showEmptyView();
    }

    public void showEmptyErrorView(Throwable tr) {
        mRecycleViewHelper.showEmptyErrorView(tr);
    }

    public void dismissEmptyView() {
        mRecycleViewHelper.dismissEmptyView();
    }

    protected IEmptyView getEmpty() {
        return mEmptyHelper == null ? null : mEmptyHelper.getToolEmpty();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    public RecyclerView getRecycleView() {
        return mRecycleViewHelper.getRecycleView();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycleViewHelper == null ? null : mRecycleViewHelper.getLayoutManager();
    }


    public void getNewData() {
        // Asks for an IM re-login only when the cached login flag is false. It then calls
        // onRefresh(HEADER) and broadcasts a Wi-Fi re-fetch request.
        if (!CommonData.isIMLoginSuccess) {
            BroadcastPools.sendReLoginIm(getActivity());
        }
        onRefresh(HEADER);
        BroadcastPools.sendReWifiConnectReGet(getActivity());
    }

    /**
     * 获得recycleViewId
     *
     * @return 返回一个id
     */
    protected int getRecycleViewId() {
        return R.id.recycle_base;
    }

    public MultiTypeAdapter getAdapter() {
        return mRecycleViewHelper.getAdapter();
    }

    //some manager method

    public int getItemPosition(Object object) {
        return mRecycleViewHelper.getAdapter().getItemPosition(object);
    }

    public boolean isHeader(int position) {
        return mRecycleViewHelper.getAdapter().isHeader(position);
    }

    public boolean isFooter(int position) {
        return mRecycleViewHelper.getAdapter().isFooter(position);
    }

    @Override
    public List<Object> getHeaderData() {
        return mRecycleViewHelper.getAdapter().getHeaderData();
    }

    @Override
    public List<Object> getContentData() {
        return mRecycleViewHelper.getAdapter().getContentData();
    }

    @Override
    public List<Object> getFooterData() {
        return mRecycleViewHelper.getAdapter().getFooterData();
    }

    public void updateFooterViewEnd() {
        mRecycleViewHelper.updateFooterView(DefaultFooterItem.STATE_END);
    }

    public void updateHasMore(boolean hasMore) {
        mRecycleViewHelper.setHasMorePage(hasMore);
    }

    @Override
    public boolean performCall(int index, T data) {
        // By default true only for page 0, so a refresh replaces the list, while later pages keep
        // the current items for onCall to add to.
        if (refreshCleanData(index)) {
            getContentData().clear();
        }
        if (data != null) {//收到数据就更新
            onCall(index, data);
        }

        // Footer STATE_ENTER_LOAD while more pages remain, STATE_END otherwise.
        if (mRecycleViewHelper.hasMorePage()) {
            // hasMorePage is read after onCall, so a subclass must call updateHasMore inside
            // onCall for the footer to reflect this response.
            mRecycleViewHelper.updateFooterView(DefaultFooterItem.STATE_ENTER_LOAD);
        } else {
            mRecycleViewHelper.updateFooterView(DefaultFooterItem.STATE_END);
        }

        // The empty check runs after the clear and onCall. Example: page 0 with null data and 5
        // old items is cleared to 0, so the empty view is shown and the adapter is redrawn.
        boolean emptyView = false;
        if (getContentData().size() == 0) {
            mRecycleViewHelper.showEmptyView();
            emptyView = true;
        } else
            mRecycleViewHelper.dismissEmptyView();

        // A non-null response or a newly empty list triggers a redraw; a diff adapter uses
        // notifyDiff instead of a full refresh. Null data on a list that still has items skips the
        // redraw.
        if (data != null || emptyView) {
            if (getAdapter() instanceof DiffMultiTypeAdapter) {
                ((DiffMultiTypeAdapter) getAdapter()).notifyDiff();
            } else {
                mRecycleViewHelper.getAdapter().notifyDataSetChanged();
            }
        }

        if (mRefreshHelper.getPtrLayout() != null) {
            mRefreshHelper.getPtrLayout().refreshComplete();
        }
        return false;
    }

    @Override
    public boolean performException(int index, Throwable throwable) {
        XLog.e("error throw on preform", throwable);
        onException(index, throwable);
        // The error view replaces the list only when it is empty; if items are already shown, they
        // stay and a toast reports the network error.
        if (getContentData().size() == 0) {
            mRecycleViewHelper.showEmptyErrorView(throwable);
        } else {
            ToastUtils.show(getActivity(), R.string.net_error);
        }

        // Page 0 ends the pull-to-refresh; later pages set footer STATE_RETRY and redraw the list.
        if (index == 0) {
            if (mRefreshHelper.getPtrLayout() != null) {
                mRefreshHelper.getPtrLayout().refreshComplete();
            }
        } else {
            mRecycleViewHelper.setHasMorePage(mRecycleViewHelper.hasMorePage());
            mRecycleViewHelper.updateFooterView(DefaultFooterItem.STATE_RETRY);
            // Redraws so that the footer's retry state appears.
            mRecycleViewHelper.getAdapter().notifyDataSetChanged();
        }
        return false;
    }

    /**
     * 是否清空之前的数据
     */
    protected boolean refreshCleanData(int page) {
        // Override to keep the old data on refresh; for example, returning false for every page
        // leaves the current items in place on page 0 too.
        return page == 0;
    }

    /**
     * 收到数据,子类需实现这个方法
     *
     * @param page 本次请求的页数,针对网路请求
     * @param data 本次请求返回的数据
     */
    protected abstract void onCall(int page, T data);

    /**
     * preform中收到异常,子类需实现这个方法
     *
     * @param page      本次请求的页数,针对网路请求
     * @param throwable
     */
    protected abstract void onException(int page, Throwable throwable);

}
