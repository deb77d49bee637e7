/*
 * Draws the theme's android:listDivider drawable between items of a RecyclerView whose layout
 * manager is a LinearLayoutManager; a GridLayoutManager also passes, being a subclass.
 * getItemOffsets reserves the drawable's intrinsic size after each item, and onDraw paints the
 * drawable into that gap. The line goes below items in vertical lists and to their right in
 * horizontal ones. The constructors choose how many trailing children go without a line and set
 * optional left and right insets.
 */
package com.js.lib_common.recycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 *
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable mDivider;

    public DividerDecoration(Context context) {
        // Every constructor reads the drawable from the context's theme and recycles the
        // TypedArray afterwards, as the framework requires.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Number of trailing attached children that draw no line; 0 draws one under every child.
     */
    private int haslastline = 1;

    public DividerDecoration(Context context, int haslastline) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        this.haslastline = haslastline;
        a.recycle();
    }

    private int margin_l;

    private int margin_r;


    /**
     * Sets side insets for vertical lines, while haslastline keeps its default of 1.
     */
    public DividerDecoration(Context context, int margin_l, int margin_r) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.margin_l = margin_l;
        this.margin_r = margin_r;
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int layout_marginLeft = 0;

    public DividerDecoration(Context context, int haslastline, float marginLeft) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        this.haslastline = haslastline;
        // The float inset is truncated to whole pixels and is added to the left edge in both
        // orientations.
        this.layout_marginLeft = (int) marginLeft;
        a.recycle();
    }

    private int getOrientation(RecyclerView parent) {
        LinearLayoutManager layoutManager;
        try {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } catch (ClassCastException e) {
            // Wrapping the cast failure turns a wrong layout manager into a clearer exception at
            // layout or draw time.
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getOrientation(parent) == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (getOrientation(parent) == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }


    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Only layout_marginLeft shifts horizontal lines; margin_l and margin_r apply to vertical
        // lines only.
        for (int i = 0; i < childCount - haslastline; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left2 = Math.max(left, child.getRight() + params.rightMargin);
            final int right2 = Math.min(right, left2 + mDivider.getIntrinsicWidth());
            mDivider.setBounds(left2 + layout_marginLeft, top, right2, bottom);
            mDivider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + margin_l;
        final int right = parent.getWidth() - parent.getPaddingRight() - margin_r;
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // The loop counts attached children, not adapter positions, so with haslastline 1 and 5
        // children on screen, children 0 to 3 get lines even when the last one is not the final
        // item.
        for (int i = 0; i < childCount - haslastline; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: with top padding 0, child bottom 100, bottom margin 4 and intrinsic height
            // 2, the line runs from 104 to 106, clipped to the padded bottom edge.
            final int top2 = Math.max(top, child.getBottom() + params.bottomMargin);
            final int bottom2 = Math.min(bottom, top2 + mDivider.getIntrinsicHeight());
            mDivider.setBounds(left + layout_marginLeft, top2, right, bottom2);
            mDivider.draw(c);
        }
    }
}
