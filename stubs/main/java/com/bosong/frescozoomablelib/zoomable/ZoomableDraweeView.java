// Stand-in for com.bosong:frescozoomablelib (not served): a Fresco SimpleDraweeView that shows the image as the
// drawee does, hands taps to a tap listener and zooms by scaling the view about a point.
package com.bosong.frescozoomablelib.zoomable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableDraweeView extends SimpleDraweeView {
    private GestureDetector gestureDetector;
    private boolean longpressEnabled = true;
    private boolean allowTouchInterceptionWhileZoomed = true;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        longpressEnabled = enabled;
        if (gestureDetector != null) {
            gestureDetector.setIsLongpressEnabled(enabled);
        }
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        gestureDetector = new GestureDetector(getContext(), tapListener);
        gestureDetector.setIsLongpressEnabled(longpressEnabled);
    }

    public float getScale() {
        return getScaleX();
    }

    /**
     * This stub zooms by scaling the whole view with setScaleX and setScaleY about the given
     * pivot, and it has no pinch zoom, whereas the library's zoomable controller transforms the
     * image drawn inside the view.
     */
    public void zoomTo(float scale, float x, float y) {
        setPivotX(x);
        setPivotY(y);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScale() > 1f && !allowTouchInterceptionWhileZoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event) || gestureDetector != null;
    }
}
