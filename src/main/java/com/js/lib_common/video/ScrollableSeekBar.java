/*
 * Adds nothing to AppCompatSeekBar; its one constructor passes the context and layout attributes
 * straight up.
 */
package com.js.lib_common.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The media controller's progress bar. */
public class ScrollableSeekBar extends AppCompatSeekBar {
    public ScrollableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
