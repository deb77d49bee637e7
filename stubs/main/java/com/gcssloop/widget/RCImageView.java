// Stand-in for com.gcssloop.widget:rclayout (not served): the ImageView that the picture-upload
// screen lists its picked pictures in; only the members the app calls (ImageView's own).
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RCImageView extends ImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
