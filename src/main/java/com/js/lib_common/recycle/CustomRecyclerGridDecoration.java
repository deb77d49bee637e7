package com.js.lib_common.recycle;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 配合GridLayoutManager的RecyclerView的ItemDecoration
 *
 */
public class CustomRecyclerGridDecoration extends RecyclerView.ItemDecoration {
    /**
     * Outer gap in pixels. Half of it is used as the top of the first row, and a quarter as the
     * top of later rows and as every bottom.
     */
    private int space;
    private int itemNum;
    /**
     * Stays 0 with the two-argument constructor, so a quarter of space is used instead.
     */
    int innerSpace;


    /**
     * @param space  Item的间距
     * @param itemNum 一共展示几列
     */
    public CustomRecyclerGridDecoration(int space, int itemNum) {
        this.space = space;
        this.itemNum = itemNum;
    }

    /**
     * @param space  Item的间距
     * @param innerSpace Item之间的内侧间距，为0时取space的四分之一
     * @param itemNum 一共展示几列
     */
    public CustomRecyclerGridDecoration(int space, int innerSpace, int itemNum) {
        this.space = space;
        this.innerSpace = innerSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        Log.e("TAG", "位置:" + parent.getChildAdapterPosition(view));
        int left ;
        int right;
        int top;
        int bottom;

        // itemNum must be positive, or the modulo throws. Example with space 40 and innerSpace 0:
        // the first column gets left 40 and right 10, the last column left 10 and right 40, and
        // columns between them 10 on both sides. The first row gets top 20, later rows top 10,
        // and all rows bottom 10.
        if (parent.getChildAdapterPosition(view) % itemNum == 0) {//左边第一列
            left = space;
            right = innerSpace == 0 ? (int) (space * 0.25) : innerSpace;
        } else {
            left = innerSpace == 0 ? (int) (space * 0.25) : innerSpace;
            right = parent.getChildAdapterPosition(view) % itemNum == itemNum - 1 ? space : left;
        }

        if (parent.getChildAdapterPosition(view) < itemNum) {//第一行
            top = (int) (space * 0.5);
        } else {
            top = (int) (space * 0.25);
        }
        bottom = (int) (space * 0.25);

        outRect.set(left, top, right, bottom);

    }
}
