/*
 * Draws 1dp strips in a fixed color over grid items after the children are drawn. A strip goes
 * along the left edge of every item outside the first column, and along the right edge of the
 * final item when that item leaves its row unfilled. No offsets are reserved, so the left strips
 * cover the first pixels of each item.
 */
package com.js.lib_common.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表左侧间距
 *
 */
public class DividerLeftDecoration extends RecyclerView.ItemDecoration {

    private Paint leftPaint = new Paint();

    private int tagWidth;//侧边间距

    public DividerLeftDecoration(Context context) {
        leftPaint.setColor(Color.parseColor("#E9E9E9"));//间距颜色
        tagWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());//间距宽度
    }

    /**
     * Example with 3 columns: positions 0, 3 and 6 count as first column, and itemCount plays no
     * part.
     */
    private boolean isFirstColumn(int itemPosition, int itemCount, int columnCount) {
        if (columnCount > 0 && (itemPosition % columnCount) == 0)//左侧
            return true;
        return false;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        int columnCount = 1;// 列数
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //获取子View是第几项
            int childPosition = parent.getChildAdapterPosition(child);

            if (!isFirstColumn(childPosition, itemCount, columnCount)) {
                //如果不是第一列，则绘制左间距
                c.drawRect(child.getLeft(), child.getTop(), child.getLeft() + tagWidth, child.getBottom(), leftPaint);
            }

            // Example: 7 items in 3 columns leave position 6 alone in its row, so a strip is drawn
            // just past its right edge. With one column, itemCount % 1 is always 0, so this never
            // draws.
            if (childPosition == (itemCount - 1) && (itemCount % columnCount) != 0) {
                //最后一项未占满一行时，在其右侧绘制间距
                float left = child.getRight();
                c.drawRect(left, child.getTop(), left + tagWidth, child.getBottom(), leftPaint);
            }
        }
    }

}
