/*
 * Draws a 1dp line under each list or grid item except those in the last row, using a solid paint
 * color. getItemOffsets reserves the line's height below every item, and onDraw paints into that
 * gap. onDraw uses the GridLayoutManager span count to decide which positions form the last row.
 */
package com.js.lib_common.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 *
 */
public class DividerBottomDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint = new Paint();
    // 分割线高度，为1dp
    private final int dividerHeight;

    public DividerBottomDecoration(Context context) {
        // 设置分割线颜色，默认为灰色
        dividerPaint.setColor(Color.parseColor("#E9E9E9"));
        // The 1dp is converted to pixels for the screen density and truncated, so a density of
        // 2.75 gives 2 px.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
    }

    public DividerBottomDecoration(Context context, int color) {
        // 设置分割线颜色
        dividerPaint.setColor(color);
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
    }

    // 判断是否是底部
    private boolean isLastRow(int itemPosition, int itemCount, int columnCount) {
        // The last row starts at itemCount minus the number of items in it. Example: 10 items in 3
        // columns leave 1 item in the last row, so only position 9 qualifies, while 9 items fill
        // the row and positions 6 to 8 qualify.
        if (columnCount > 0 && itemPosition >= (itemCount - (itemCount % columnCount == 0 ? columnCount : itemCount % columnCount)))
            //最后一行的第一个也不用画线
            return true;
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved even under last-row items, and onDraw leaves that space blank.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        int itemCount = parent.getAdapter().getItemCount();
        int columnCount = 1; // 列数
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        // Every attached child gets a line unless it is an item of the last row.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (isLastRow(position, itemCount, columnCount))
                //如果是最后一行，则不需要绘制底部
                continue;

            // The line spans the parent's full padded width, not just the child's column.
            c.drawRect(paddingLeft, child.getBottom(), paddingRight, child.getBottom() + dividerHeight, dividerPaint);
        }
    }

}
