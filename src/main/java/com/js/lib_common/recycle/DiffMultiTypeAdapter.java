/*
 * Adds DiffUtil-based change notification to MultiTypeAdapter by keeping a snapshot of the header,
 * content and footer lists from the last notifyDiff call. notifyDiff compares that snapshot, read
 * through getOldItemData, against the adapter's current data. It dispatches the resulting insert,
 * remove, move and change events and then takes a new snapshot. Callers change the data first and
 * call notifyDiff afterwards. Item identity comes only from IDiffItem, so old items of any other
 * type are never treated as the same item.
 */
package com.js.lib_common.recycle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.js.lib_common.item.IDiffItem;

import java.util.ArrayList;

public class DiffMultiTypeAdapter extends MultiTypeAdapter {

    /**
     * The snapshot lists start null, so the first notifyDiff sees an old size of zero and reports
     * every current item as inserted.
     */
    private ArrayList<Object> mOldContentList;
    private ArrayList<Object> mOldHeaderList;
    private ArrayList<Object> mOldFooterList;

    /**
     * Passed as detectMoves to DiffUtil.calculateDiff; false skips move detection and reports a
     * moved item as a removal plus an insertion.
     */
    private boolean isDetectMove = true;

    private DiffUtil.Callback mCallback = new DiffUtil.Callback() {
        @Override
        public int getOldListSize() {
            return getOldItemCount();
        }

        @Override
        public int getNewListSize() {
            return getItemCount();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = getOldItemData(oldItemPosition);//旧数据
            if (oldItem instanceof IDiffItem) {
                Object newItem = getItemData(newItemPosition);//新数据
                return ((IDiffItem) oldItem).areItemsTheSame(newItem);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = getOldItemData(oldItemPosition);//旧数据
            if (oldItem instanceof IDiffItem) {
                Object newItem = getItemData(newItemPosition);//新数据
                return ((IDiffItem) oldItem).areContentsTheSame(newItem);
            }
            return false;
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            Object oldItem = getOldItemData(oldItemPosition);//旧数据
            if (oldItem instanceof IDiffItem) {
                Object newItem = getItemData(newItemPosition);//新数据
                return ((IDiffItem) oldItem).getChangePayload(newItem);
            }
            // Old items that are not IDiffItem fall back to DiffUtil.Callback's default payload.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    };

    public DiffMultiTypeAdapter(Fragment fragment) {
        super(fragment);
    }

    public DiffMultiTypeAdapter(Fragment fragment, boolean isDetectMove) {
        super(fragment);
        this.isDetectMove = isDetectMove;
    }

    private int getOldItemCount() {
        int count = 0;
        count += mOldContentList != null ? mOldContentList.size() : 0;
        count += mOldHeaderList != null ? mOldHeaderList.size() : 0;
        count += mOldFooterList != null ? mOldFooterList.size() : 0;
        return count;
    }

    private void beginDiff() {
        if (mOldContentList == null) {
            mOldContentList = new ArrayList<>();
        }
        if (mOldHeaderList == null) {
            mOldHeaderList = new ArrayList<>();
        }
        if (mOldFooterList == null) {
            mOldFooterList = new ArrayList<>();
        }
        //先清空
        mOldContentList.clear();
        mOldHeaderList.clear();
        mOldFooterList.clear();
        //再添加
        mOldContentList.addAll(getContentData());
        mOldHeaderList.addAll(getHeaderData());
        mOldFooterList.addAll(getFooterData());
    }

    public void notifyDiff() {
        DiffUtil.calculateDiff(mCallback, isDetectMove).dispatchUpdatesTo(this);
        //保存当前数据，作为下次比较的旧数据
        beginDiff();
    }

    /**
     * 获取旧数据中指定位置的条目（依次为头部、内容、尾部）
     */
    private Object getOldItemData(int position) {
        // Old positions follow header, content, footer order. Example with 2 headers, 3 content
        // items and 1 footer: position 1 is header 1, position 4 is content 2 (4 minus 2), and
        // position 5 is footer 0 (5 minus 5).
        if (position < getSize(mOldHeaderList)) {
            return mOldHeaderList.get(position);
        } else {
            int afterHeaderCount = getSize(mOldHeaderList) + getSize(mOldContentList);
            if (position >= afterHeaderCount) {
                return mOldFooterList.get(position - afterHeaderCount);
            } else {
                return mOldContentList.get(position - getSize(mOldHeaderList));
            }
        }
    }

    /**
     * 设置是否开启Item移动效果
     *
     * @param isOpen true:开启
     */
    public void setDetectMove(boolean isOpen){
        isDetectMove = isOpen;
    }
}
