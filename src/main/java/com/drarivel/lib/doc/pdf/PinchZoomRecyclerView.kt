/*
 * Zooms and pans the list by transforming the canvas in dispatchDraw, not the children themselves.
 * A pinch updates scale and the vertical focus. A one-finger move while zoomed shifts transX, and
 * both paths clamp transX to the zoomed width.
 */
package com.drarivel.lib.doc.pdf

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose content two fingers zoom (1x to 4x) and one finger pans sideways while zoomed. */
class PinchZoomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var scale = 1f
    private var transX = 0f
    private var focusY = 0f
    private var lastX = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            focusY = detector.focusY
            clampX()
            invalidate()
            return true
        }
    })

    private fun clampX() {
        // Keeps transX within [width*(1-scale), 0]. At 2x on a 1000 px view that is -1000..0, so
        // no blank edge shows. At 1x it is pinned to 0.
        transX = transX.coerceIn(width * (1 - scale), 0f)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(e)
        // lastX is updated on every event, so the first move measures from the position where the
        // finger went down.
        if (e.pointerCount == 1 && e.actionMasked == MotionEvent.ACTION_MOVE && scale > 1f) {
            transX += e.x - lastX
            clampX()
            invalidate()
        }
        lastX = e.x
        // Consumes events while a pinch is in progress, so the list does not scroll at the same
        // time.
        return scaleDetector.isInProgress || super.onTouchEvent(e)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // This vertical offset keeps the pinch focus line in place: a point at focusY maps to
        // focusY*(1-scale) + focusY*scale = focusY.
        canvas.translate(transX, focusY * (1 - scale))
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
