/*
 * Spaces a staggered grid. The interval in dp is converted to pixels on every call. Items whose
 * span index is a multiple of spanCount get half the interval on the right, others get half on the
 * left, and every item gets the full interval below.
 */
package com.js.lib_common.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private float interval;
    private int spanCount;
    private Context context;

    public StaggeredDividerItemDecoration(Context context, float interval, int spanCount) {
        this.context = context;
        this.interval = interval;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view
                .getLayoutParams();
        int index = layoutParams.getSpanIndex();
        int interval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.interval,
                context.getResources().getDisplayMetrics());

        // With 2 columns and 8 px, the left column gets right 4 and the right column gets left 4,
        // making an 8 px gap. A full-span item has span index 0, so it takes the left-column
        // offsets.
        if (index % spanCount == 0) {
            outRect.right = interval/2;
        } else {
            outRect.left = interval/2;
        }
        outRect.bottom = interval;

    }
}
