/*
 * Draws a ring of colored dots and spins the whole view with a repeating rotate animation to act
 * as a loading indicator. The view always measures itself to a fixed square of mSize, and onDraw
 * places one dot per color at distance mTranslate from that square's center. Callers start the
 * spin with startProgress and can widen or shrink the ring through updateTranslate, which clamps
 * the distance so dots stay inside the square.
 */
package com.js.lib_common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.js.lib_common.tools.DisplayUtils;

/**
 * 简单的点状刷新加载
 *
 */
public class PointProgressView extends View {
    private RotateAnimation mRotateAnimation;
    private Paint mPaint;
    private int mCenterX;
    private int mCenterY;
    private int POINT_RADIUS;
    private int mTranslate = 0;
    private int maxTranslate;
    private int[] colorRes;
    private int mSize;

    public PointProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointProgressView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Dot radius in pixels; it also sets the inner margin used to compute maxTranslate.
        POINT_RADIUS = DisplayUtils.dp2px(2.5f);
        mPaint = new Paint();
        mPaint.setStrokeJoin(Paint.Join.ROUND); // 设置外边缘      
        mPaint.setStrokeCap(Paint.Cap.ROUND); // 形状      
        mPaint.setStrokeWidth(10); // 画笔粗细      
        mPaint.setAntiAlias(true);

        // Pivots at half the view's own width and height, so the ring turns around its center once
        // every 500 ms without easing.
        mRotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(500);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mSize = DisplayUtils.dp2px(60f);
        // Start ring radius is one sixth of the size, about 10dp for the 60dp square.
        mTranslate = mSize / 6;
        // Largest ring radius that keeps a dot's edge inside the square: (60dp - 5dp) / 2, about
        // 27.5dp.
        maxTranslate = (mSize - POINT_RADIUS * 2) / 2;
        mCenterX = mCenterY = mSize / 2;
        colorRes = new int[]{Color.parseColor("#FED515")
                , Color.parseColor("#FFBA00")
                , Color.parseColor("#FFA531")
                , Color.parseColor("#FF9731")
        };
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < colorRes.length; i++) {
            // Spreads the dots evenly; with four colors the step is 90 degrees, so i = 0 sits
            // straight above the center, i = 1 to its right, and so on clockwise.
            double angle = (360f / colorRes.length) * (Math.PI / 180) * i;
            float x = (float) (mCenterX + (Math.sin(angle) * mTranslate));
            float y = (float) (mCenterY - (Math.cos(angle) * mTranslate));
            mPaint.setColor(colorRes[i]);
            canvas.drawCircle(x, y, POINT_RADIUS, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's size limits, so layout params cannot enlarge the view.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(mSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mSize, MeasureSpec.EXACTLY));
    }

    /**
     * 设置刷新的颜色
     *
     * @param colorResIds 颜色资源id
     */
    public void setColorSchemeResources(int... colorResIds) {
        final Resources res = getResources();
        // The dot count follows this array's length; an empty array draws nothing, and the new
        // colors show on the next draw.
        colorRes = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colorRes[i] = res.getColor(colorResIds[i]);
        }
    }

    /**
     * 开始刷新
     */
    public void startProgress() {
        startAnimation(mRotateAnimation);
    }

    /**
     * 更新点点偏移量
     *
     * @param translate
     */
    public void updateTranslate(int translate) {
        // Redraws only when the value changes; larger values are clamped to maxTranslate.
        if (mTranslate != translate) {
            if (translate <= maxTranslate) {
                mTranslate = translate;
                postInvalidate();
            } else {
                mTranslate = maxTranslate;
                postInvalidate();
            }
        }
    }
}
