package com.js.lib_common.widget;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The root that ToolbarHelper lays out: status bar, toolbar, tips bar and content.
 */
public class RootLayout extends RelativeLayout {

    public RootLayout(Context context) {
        super(context);
    }
}
