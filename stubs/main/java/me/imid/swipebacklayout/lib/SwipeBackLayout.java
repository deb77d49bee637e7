// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib:library, not served): wraps the window
// content; a drag that starts within the edge size moves it, and a release past the threshold
// finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    private static final float SCROLL_THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private Activity mActivity;
    private View mContent;
    private boolean mEnable = true;
    private int mEdgeSize;
    private int mTrackingEdges = EDGE_LEFT;
    private boolean mTracking;
    private boolean mDragging;
    private boolean mOverThreshold;
    private float mDownX;
    private float mPercent;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mEdgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void setEdgeSize(int size) {
        mEdgeSize = size;
    }

    /**
     * Only the EDGE_LEFT bit has any effect in this stub, while the library also tracks swipes
     * from the right and bottom edges.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mTrackingEdges = edgeFlags;
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    /**
     * Moves the decor view's content into this layout.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        decor.removeView(mContent);
        addView(mContent);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || (mTrackingEdges & EDGE_LEFT) == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = ev.getX() <= mEdgeSize;
                mDownX = ev.getX();
                if (mTracking) {
                    for (SwipeListener l : mListeners) l.onEdgeTouch(EDGE_LEFT);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return mTracking && ev.getX() - mDownX > mTouchSlop;
            default:
                mTracking = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = Math.max(0, ev.getX() - mDownX);
                mPercent = getWidth() == 0 ? 0 : dx / getWidth();
                mContent.setTranslationX(dx);
                mDragging = true;
                for (SwipeListener l : mListeners) l.onScrollStateChange(STATE_DRAGGING, mPercent);
                if (!mOverThreshold && mPercent >= SCROLL_THRESHOLD) {
                    mOverThreshold = true;
                    for (SwipeListener l : mListeners) l.onScrollOverThreshold();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release here jumps straight to finishing or back to 0 and ignores fling
                // velocity, whereas the library animates the content to either end and reports a
                // settling state. The library also closes on a rightward fling that stays below
                // the threshold.
                boolean close = mDragging && mPercent >= SCROLL_THRESHOLD;
                mTracking = mDragging = mOverThreshold = false;
                if (close) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                } else {
                    mContent.setTranslationX(0);
                }
                for (SwipeListener l : mListeners) l.onScrollStateChange(STATE_IDLE, close ? 1f : 0f);
                return true;
            default:
                return true;
        }
    }
}
