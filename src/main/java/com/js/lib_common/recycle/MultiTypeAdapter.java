/*
 * A RecyclerView adapter over one flat run of positions: header items first, then content, then
 * footers. Each item's view type and layout come from the item itself when it implements
 * IBindingItem. Otherwise they come from a BindingItemCreator registered for the item's exact
 * class. getItemViewType records each type's layout in mResPools, and onCreateViewHolder inflates
 * that layout through data binding. Binding passes the item and payloads to the item or its
 * creator, attaches the optional click listener, and under a staggered grid decides full-span
 * items. The lists are returned directly, so callers edit them and notify the adapter themselves.
 */
package com.js.lib_common.recycle;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.js.lib_common.item.BaseBindingItem;
import com.js.lib_common.item.BindingHolder;
import com.js.lib_common.item.BindingItemCreator;
import com.js.lib_common.item.IBindingItem;
import com.js.lib_common.item.ISpanItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter extends RecyclerView.Adapter implements IAdapterData {

    /**
     * Receives the clicked item view, its data object and the adapter position recorded at bind
     * time.
     */
    public interface OnItemClickListener<T> {
        void onClick(View view, T vo, int position);
    }

    /**
     * Marker interface: items that implement it get no click listener.
     */
    public interface UnClickAble {

    }

    private ArrayList<Object> mHeaderItems = new ArrayList<>();
    private ArrayList<Object> mFooterItems = new ArrayList<>();
    private ArrayList<Object> mContentItems = new ArrayList<>();

    /**
     * Keyed by exact class, so a subclass of a registered class finds no creator. The map is
     * created on the first registerItemType call.
     */
    private Map<Class<?>, BindingItemCreator> mCreatorBindingMap;
    /**
     * Maps view type to layout resource. It is filled as a side effect of getViewType and read by
     * onCreateViewHolder, which relies on RecyclerView asking for an item's type before creating a
     * holder for it.
     */
    private SparseIntArray mResPools = new SparseIntArray();
    private OnItemClickListener<Object> mOnItemClickListener;

    private Fragment mFragment;

    /**
     * Captured in onAttachedToRecyclerView. It is null before attachment, so the staggered
     * full-span handling is skipped until then.
     */
    private RecyclerView.LayoutManager layoutManager;

    public MultiTypeAdapter(Fragment fragment) {
        this.mFragment = fragment;
    }


    /**
     * Self-describing items bind themselves, while other items go to the creator for their class;
     * an item without a creator stays unbound. Both paths call init with the fragment and this
     * adapter first. They then call executePendingBindings, so the views update immediately
     * instead of on the next frame.
     */
    private void bindViewHolder(RecyclerView.ViewHolder holder, Object item,int position,List payloads) {
        if (item instanceof BaseBindingItem) {
            final BaseBindingItem bindingItem = (BaseBindingItem) item;
            final BindingHolder bindingHolder = (BindingHolder) holder;
            bindingItem.init(mFragment,this);
            bindingItem.onBinding(bindingHolder.binding, bindingItem.getBindingData(),position,payloads);
            bindingHolder.binding.executePendingBindings();
        } else {
            final BindingItemCreator itemCreator = mCreatorBindingMap.get(item.getClass());
            if (itemCreator != null) {
                BindingHolder vh = (BindingHolder) holder;
                itemCreator.init(mFragment,this);
                itemCreator.onBinding(vh.binding,item,position,payloads);
                vh.binding.executePendingBindings();
            }
        }
    }

    /**
     * Matches by reference rather than equals, so an equal but distinct object gives -1.
     */
    private int getPosition(final List items, final Object vo) {
        for (int i = 0; i < items.size(); i++) {
            if (vo == items.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Zero means no type. A non-IBindingItem with no creator, or whose creator returns 0, throws
     * an Error. An IBindingItem's type is used exactly as returned.
     */
    private int getViewType(final Object vo) {
        int viewType = 0;
        if (vo instanceof IBindingItem) {
            viewType = ((IBindingItem) vo).getViewType();
            mResPools.put(viewType, ((IBindingItem) vo).getLayoutRes());
        } else {
            if (null != mCreatorBindingMap) {
                final BindingItemCreator creator = mCreatorBindingMap.get(vo.getClass());
                if (null != creator) {
                    viewType = creator.getViewType();
                    mResPools.put(viewType, creator.getLayoutRes());
                }
            }

            if (viewType == 0) {
                throw new Error(String.format("is object %s doesn't register", vo));
            }
        }

        return viewType;
    }


    @Override
    public List<Object> getContentData() {
        return mContentItems;
    }

    public int getContentItemSize() {
        return getSize(mContentItems);
    }

    @Override
    public List<Object> getFooterData() {
        return mFooterItems;
    }

    public int getHeadItemSize() {
        return getSize(mHeaderItems);
    }

    @Override
    public List<Object> getHeaderData() {
        return mHeaderItems;
    }

    @Override
    public int getItemCount() {
        return getSize(mContentItems) + getSize(mHeaderItems) + getSize(mFooterItems);
    }

    /**
     * Positions split as headers [0, h), content [h, h+c) and footers [h+c, end). For example,
     * with 2 headers and 3 content items, position 4 is content index 2 and position 5 is footer
     * index 0.
     */
    public Object getItemData(final int position) {
        final Object vo;
        if (position < getSize(mHeaderItems)) {
            vo = mHeaderItems.get(position);
        } else if (position >= getSize(mHeaderItems) + getSize(mContentItems)) {
            vo = mFooterItems.get(position - (getSize(mHeaderItems) + getSize(mContentItems)));
        } else {
            vo = mContentItems.get(position - getSize(mHeaderItems));
        }
        return vo;
    }

    /**
     * Searches headers, then footers, then content, and converts the list index found back to an
     * adapter position. Returns -1 when the object is in none of the lists.
     */
    @Override
    public int getItemPosition(Object data) {
        int position = getPosition(mHeaderItems, data);
        if (position != -1) {
            return position;
        }

        position = getPosition(mFooterItems, data);
        if (position != -1) {
            return position + (getSize(mHeaderItems) + getSize(mContentItems));
        }

        position = getPosition(mContentItems, data);
        if (position != -1) {
            return position + getSize(mHeaderItems);
        }

        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same position split as getItemData, so the two must stay in step.
        final Object vo;
        if (position < getSize(mHeaderItems)) {
            vo = mHeaderItems.get(position);
        } else if (position >= getSize(mHeaderItems) + getSize(mContentItems)) {
            vo = mFooterItems.get(position - (getSize(mHeaderItems) + getSize(mContentItems)));
        } else {
            vo = mContentItems.get(position - getSize(mHeaderItems));
        }

        return getViewType(vo);
    }

    protected int getSize(List list) {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isFooter(int position) {
        // Any position at or past the end of content counts as a footer, including positions
        // beyond getItemCount.
        return position >= getSize(mHeaderItems) + getSize(mContentItems);
    }

    @Override
    public boolean isHeader(int position) {
        return position < getSize(mHeaderItems);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Uses the holder's current adapter position, not the argument. The click listener
        // captures this position and the item, so it reports them as they were at the last bind.
        final int pos = holder.getAdapterPosition();
        final Object item = getItemData(pos);

        bindViewHolder(holder,item,pos,payloads);

        // A listener is attached only when one is registered and the item is not UnClickAble; a
        // recycled holder showing an UnClickAble item loses the one it got for an earlier item.
        if (null != mOnItemClickListener && !(item instanceof UnClickAble)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(holder.itemView, item, pos);
                }
            });
        } else if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(null);
        }

        // In a staggered grid, an ISpanItem covers all columns only when it asks for FULL_SPAN;
        // any other count gives a single column. Other items cover all columns only when they are
        // headers or footers.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (item instanceof ISpanItem) {
                    int spanCount = ((ISpanItem) item).getSpanCount();
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(spanCount == ISpanItem.FULL_SPAN);
                } else {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(isHeader(pos) || isFooter(pos));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                mResPools.get(viewType), parent, false));
    }

    /**
     * A later creator for the same class replaces the earlier one.
     */
    public void registerItemType(final BindingItemCreator creator) {
        if (null == mCreatorBindingMap) {
            mCreatorBindingMap = new HashMap<>();
        }
        mCreatorBindingMap.put(creator.getClazz(), creator);
    }

    public void setOnItemClickLinstener(MultiTypeAdapter.OnItemClickListener<Object> clickListener) {
        mOnItemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The payload-aware overload receives null here, and that null is passed on to the item or
        // creator's onBinding.
        onBindViewHolder(holder,position,null);
    }
}
