// Stand-in for com.bosong:frescozoomablelib (not served): a double tap zooms the view to 2x about the tap, or back.
package com.bosong.frescozoomablelib.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableDraweeView draweeView;

    public DoubleTapGestureListener(ZoomableDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        draweeView.zoomTo(draweeView.getScale() > 1f ? 1f : 2f, e.getX(), e.getY());
        return true;
    }
}
