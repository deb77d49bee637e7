/*
 * RelativeLayout subclass with no content of its own: only the attribute-set constructor calls
 * initView, and initView is empty.
 */
package cn.privovan.datasafemodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyFileListView extends RelativeLayout {
    public MyFileListView(Context context) {
        super(context);
    }

    public MyFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
    }
}
