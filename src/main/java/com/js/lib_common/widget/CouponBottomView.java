/*
 * Draws the background of a coupon's bottom edge: filled round notches in one color and a dashed
 * dividing line in another. Colors, notch diameter, dash length and gap, and line direction are
 * read once from TicketDivideLine attributes, with dp-based defaults. An orientation value of 1
 * runs the line across the top edge between quarter-circle notches in the two top corners. Any
 * other value draws a vertical line down the middle between half-circle notches at the top and
 * bottom centers.
 */
package com.js.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.js.lib_common.R;

/**
 * 底部的 优惠卷的背景
 */

public class CouponBottomView extends View {
    public int mDivideLineColor;        // 虚线的颜色  优惠券bottom背景色
    private int mPortShapeColor;        //背景色
    private int mDivideLineLength;      //虚线长度
    private int mDivideLineInterval;    //虚线间隔
    private int mDivideLineOrientation; //虚线方向
    private int mPortShapeRadius;      //半圆的半径
    /**
     * Defaults to 20 dp; at density 2 the diameter is 40 px and the radius 20 px.
     */
    private int mPortShapeDiameter;    //半圆的直径
    private Paint mPaint;

    private final int DIVIDELINE_DEFAULT_COLOR = 0xff999999;
    private final int PORTSHAPE_DEFAULT_COLOR = 0xffe6e6e6;
    private final int PORTSHAPE_DEFAULT_DIAMETER = dp2px(20);
    private final int DIVIDELINE_DEFAULT_LENGTH = dp2px(3);
    private final int DIVIDELINE_DEFAULT_INTERVAL = dp2px(3);
    /**
     * 1 selects the horizontal line; every other value is drawn as vertical.
     */
    private final int DIVIDELINE_DEFAULT_ORIENTATION = 1;


    public CouponBottomView(Context context) {
        this(context, null);
    }

    /**
     * Create a view for the specified {@code context} with the specified attributes.
     *
     * @param context The application environment.
     * @param attrs   A collection of attributes.
     */
    public CouponBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TicketDivideLine);
        mDivideLineColor = array.getColor(R.styleable.TicketDivideLine_divid_line_color, DIVIDELINE_DEFAULT_COLOR);
        mPortShapeColor = array.getColor(R.styleable.TicketDivideLine_port_shape_color, PORTSHAPE_DEFAULT_COLOR);
        mPortShapeDiameter = (int) array.getDimension(R.styleable.TicketDivideLine_port_shape_diameter, PORTSHAPE_DEFAULT_DIAMETER);
        mDivideLineLength = (int) array.getDimension(R.styleable.TicketDivideLine_divide_line_length, DIVIDELINE_DEFAULT_LENGTH);
        mDivideLineInterval = (int) array.getDimension(R.styleable.TicketDivideLine_divide_line_interval, DIVIDELINE_DEFAULT_INTERVAL);
        mDivideLineOrientation = array.getInt(R.styleable.TicketDivideLine_line_orientation, DIVIDELINE_DEFAULT_ORIENTATION);
        // Integer division drops the half pixel of an odd diameter, e.g. 41 px gives a radius of
        // 20.
        mPortShapeRadius = mPortShapeDiameter / 2;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(dp2px(1));  //Canvas线的宽度
        // Recycling returns the TypedArray to a shared pool, so no attribute may be read from it
        // afterwards.
        array.recycle();
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 获取用户设置的宽高
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Under AT_MOST the view wraps to one notch diameter plus padding, ignoring the offered
        // size, e.g. padding 8 + 8 with a 40 px diameter gives 56; UNSPECIFIED falls through and
        // measures 0.
        if (mode == MeasureSpec.EXACTLY) {//精确值
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {  //包裹子view
            result = getPaddingLeft() + getPaddingRight() + mPortShapeDiameter;
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = getPaddingTop() + getPaddingBottom() + mPortShapeDiameter;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mPortShapeColor);  //画笔颜色
        //横向分割线
        if (mDivideLineOrientation == 1) {
            RectF leftArcRect = new RectF(0, 0, mPortShapeDiameter, mPortShapeDiameter);
            // Shifting by minus the radius centres the oval on the top-left corner, and the 0 to
            // 90 degree sweep fills only the quadrant that lies inside the view.
            canvas.translate(-mPortShapeRadius, -mPortShapeRadius);
            canvas.drawArc(leftArcRect, 0, 90, true, mPaint);
            // Restoring undoes the shift so the line and right notch are placed in view
            // coordinates.
            canvas.restore();
            //分割线
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mDivideLineColor);
            //虚线
            DashPathEffect effects = new DashPathEffect(new float[]{mDivideLineLength, mDivideLineInterval}, 0);
            mPaint.setPathEffect(effects);
            Path path = new Path();
            // The line stops 3 px short of each notch; with width 300 and radius 20 it runs from x
            // 23 to x 277 along y 0.
            path.moveTo(mPortShapeRadius + 3, 0);
            path.lineTo(getMeasuredWidth() - mPortShapeRadius - 3, 0);
            canvas.drawPath(path, mPaint);
            //画右边半圆
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mPortShapeColor);
            RectF rightArcRect = new RectF(getMeasuredWidth() - mPortShapeDiameter, 0, getMeasuredWidth(), mPortShapeDiameter);
            // This moves the rectangle's centre from (W - r, r) to (W, 0), and the 90 to 180
            // degree sweep fills the quadrant inside the top-right corner.
            canvas.translate(mPortShapeRadius, -mPortShapeRadius);
            canvas.drawArc(rightArcRect, 90, 90, true, mPaint);
        } else {
            RectF topArcRect = new RectF(0, 0, mPortShapeDiameter, mPortShapeDiameter);
            // The oval is centred on the top edge's midpoint, and the 0 to 180 degree sweep fills
            // its lower half, the part inside the view.
            canvas.translate(getMeasuredWidth() / 2 - mPortShapeRadius, -mPortShapeRadius);
            canvas.drawArc(topArcRect, 0, 180, true, mPaint);
            canvas.restore();
            //分割线
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mDivideLineColor);
            DashPathEffect effects = new DashPathEffect(new float[]{mDivideLineLength, mDivideLineInterval}, 0);
            mPaint.setPathEffect(effects);
            Path path = new Path();
            path.moveTo(getMeasuredWidth() / 2, mPortShapeRadius + 3);
            path.lineTo(getMeasuredWidth() / 2, getMeasuredHeight() - mPortShapeRadius - 3);
            canvas.drawPath(path, mPaint);
            //画底部半圆
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mPortShapeColor);
            RectF bottomArcRect = new RectF(0, 0, mPortShapeDiameter, mPortShapeDiameter);
            // Applied after the restore, so it is measured from the origin: the oval centres on
            // the bottom edge's midpoint and the 180 to 360 degree sweep fills its upper half.
            canvas.translate(getMeasuredWidth() / 2 - mPortShapeRadius, getMeasuredHeight() - mPortShapeRadius);
            canvas.drawArc(bottomArcRect, 180, 180, true, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

}
