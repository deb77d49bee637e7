/*
 * Connects a RecyclerView, a MultiTypeAdapter and a refresh callback, and manages paging and
 * placeholders through the adapter's footer list. init sets up grid span sizes, installs the
 * layout manager and adapter, creates the footer, empty and error items, and adds a scroll
 * listener. When scrolling stops on the last item and content exists, the listener either requests
 * the next page behind a loading footer or switches the footer to its end state. The caller
 * finishes each load with setHasMorePage, which clears the loading flag so that a later scroll can
 * request again.
 */
package com.js.lib_common.recycle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.js.lib_common.item.BaseEmptyItem;
import com.js.lib_common.item.DefaultFooterItem;
import com.js.lib_common.item.ErrorEmptyItem;
import com.js.lib_common.item.ISpanItem;
import com.js.lib_common.refresh.IRefresh;
import com.js.lib_common.refresh.IUIRefresh;

public class RecycleViewHelper<T> implements IUIEmpty, IPageAble {

    private MultiTypeAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private IUIRefresh<T> mUiRefresh;
    private DefaultFooterItem mDefaultFooterItem;
    private BaseEmptyItem mDefaultEmptyItem;
    private ErrorEmptyItem mErrorEmptyItem;
    /**
     * Set only by setHasMorePage. It starts false, so no page is requested until the caller
     * reports that more exist.
     */
    private boolean mHasMore;
    /**
     * Blocks a second request while one is pending. It is set when a load starts and cleared only
     * by setHasMorePage.
     */
    private boolean isLoadingMore;
    private boolean isSkeletonScreenGrid = false;

    public RecycleViewHelper(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, MultiTypeAdapter adapter, IUIRefresh<T> refresh, EmptyHelper emptyHelper) {
        init(recyclerView, layoutManager, adapter, refresh, emptyHelper);
    }

    public RecycleViewHelper(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, MultiTypeAdapter adapter, IUIRefresh<T> refresh, EmptyHelper emptyHelper,boolean isSkeletonScreenGrid) {
        this.isSkeletonScreenGrid = isSkeletonScreenGrid;
        init(recyclerView, layoutManager, adapter, refresh, emptyHelper);
    }

    /**
     * Expects a non-empty array. It picks the furthest last-visible position among the staggered
     * columns.
     */
    private int findMax(int[] arr) {
        int max = arr[0];

        for (int k : arr) {
            if (k > max)
                max = k;
        }
        return max;
    }

    private void init(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, MultiTypeAdapter adapter, IUIRefresh<T> refresh, EmptyHelper emptyHelper) {
        mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
        mAdapter = adapter;
        mUiRefresh = refresh;

        // Headers and footers fill the whole row. A content ISpanItem takes its own count, where
        // FULL_SPAN means every column, and other content takes one span. With 4 columns,
        // FULL_SPAN gives 4 and a count of 2 gives 2.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooterPosition = getAdapter().isHeader(position) || getAdapter().isFooter(position);
                    int headerCount = getAdapter().getHeadItemSize();
                    // Valid as a content index only when the position is neither a header nor a
                    // footer.
                    int adjPosition = position - headerCount;
                    if (!isHeaderOrFooterPosition) {
                        Object vo = getAdapter().getContentData().get(adjPosition);
                        if (vo instanceof ISpanItem) {
                            int count = ((ISpanItem) vo).getSpanCount();
                            return count == ISpanItem.FULL_SPAN ? ((GridLayoutManager) mLayoutManager).getSpanCount() : count;
                        }
                    }
                    return isHeaderOrFooterPosition ? ((GridLayoutManager) mLayoutManager).getSpanCount() : 1;
                }
            });
        }

        boolean isStaggeredGrid = mLayoutManager instanceof StaggeredGridLayoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The empty and error items exist only when an EmptyHelper is given; without one,
        // showEmptyView and showEmptyErrorView do nothing.
        if (null == mDefaultFooterItem) {
            mDefaultFooterItem = new DefaultFooterItem(mUiRefresh);
        }

        if (null == mDefaultEmptyItem && null != emptyHelper) {
            mDefaultEmptyItem = new BaseEmptyItem(emptyHelper);
        }

        if (null == mErrorEmptyItem && null != emptyHelper) {
            mErrorEmptyItem = new ErrorEmptyItem(emptyHelper);
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no content, nothing here changes, so an empty list showing a
                    // placeholder never starts paging.
                    if (isLastVisibleItem() && mAdapter.getContentData().size() > 0) {
                        if (hasMorePage()) {
                            if (!isLoadingMore) {
                                updateFooterView(DefaultFooterItem.STATE_LOADING);
                                isLoadingMore = true;
                                mUiRefresh.onRefresh(IRefresh.FOOTER);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // updateFooterView passes getEndFooterType to the footer instead of
                            // STATE_END. Comparing against that type skips repeating the update on
                            // every idle.
                            if (mDefaultFooterItem.getState() != getEndFooterType()) {
                                updateFooterView(DefaultFooterItem.STATE_END);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRecyclerView.setItemAnimator(null);
    }

    /**
     * A staggered grid uses the largest last-visible position across its columns, and any other
     * manager type leaves -1. For example, with 10 items the result is true when position 9 is
     * visible.
     */
    private boolean isLastVisibleItem() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int lastPosition = -1;
        if (layoutManager instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            lastPosition = findMax(lastPositions);
        }
        return lastPosition == layoutManager.getItemCount() - 1;
    }

    /**
     * Only edits the footer list; the caller has to notify the adapter.
     */
    public void dismissEmptyView() {
        if (mDefaultEmptyItem != null) {
            mAdapter.getFooterData().remove(mDefaultEmptyItem);
        }

        if (mErrorEmptyItem != null) {
            mAdapter.getFooterData().remove(mErrorEmptyItem);
        }
    }

    public MultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public RecyclerView getRecycleView() {
        return mRecyclerView;
    }

    public boolean hasMorePage() {
        return mHasMore;
    }

    public void setHasMorePage(boolean hasMorePage) {
        this.isLoadingMore = false;
        this.mHasMore = hasMorePage;
    }

    /**
     * Removes the empty item so only one placeholder shows. It then re-adds the error item at the
     * front of the footers and refreshes the adapter.
     */
    public void showEmptyErrorView(Throwable throwable) {
        if (mErrorEmptyItem != null) {
            if(mDefaultEmptyItem!=null) {
                mAdapter.getFooterData().remove(mDefaultEmptyItem);
            }
            mAdapter.getFooterData().remove(mErrorEmptyItem);
            mAdapter.getFooterData().add(0,mErrorEmptyItem);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the same swap as showEmptyErrorView, but the caller has to notify the adapter.
     */
    public void showEmptyView() {
        if (mDefaultEmptyItem != null) {
            if(mErrorEmptyItem!=null) {
                mAdapter.getFooterData().remove(mErrorEmptyItem);
            }
            mAdapter.getFooterData().remove(mDefaultEmptyItem);
            mAdapter.getFooterData().add(0,mDefaultEmptyItem);
        }
    }

    /**
     * Subclasses may override this. A footer state of STATE_END is replaced by this value.
     */
    protected int getEndFooterType() {
        return DefaultFooterItem.STATE_NONE;
    }

    /**
     * Only changes the footer list and the footer item's state, so callers notify the adapter, as
     * the scroll listener does.
     */
    public void updateFooterView(int state) {
        // The footer is removed when there is no content, or when state is STATE_END and the end
        // type is STATE_NONE. With another end type, STATE_END keeps the footer and is shown as
        // that type.
        if ((state != DefaultFooterItem.STATE_END || getEndFooterType() != DefaultFooterItem.STATE_NONE) && getAdapter().getContentData().size() != 0) {
            // Removing the footer before adding it keeps a single instance and moves it to the
            // front of the footer list.
            mAdapter.getFooterData().remove(mDefaultFooterItem);
            mAdapter.getFooterData().add(0, mDefaultFooterItem);

            // Replaced after re-insertion, so update receives the end type instead of STATE_END.
            if (state == DefaultFooterItem.STATE_END) {
                state = getEndFooterType();
            }

            mDefaultFooterItem.update(state, getAdapter());
        } else {
            mAdapter.getFooterData().remove(mDefaultFooterItem);
        }
    }
}
