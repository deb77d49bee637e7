/*
 * Combines two matrices in applyZoom. One is a fit matrix, rebuilt there from the drawable and
 * view sizes. The other is zoom, which pinches and drags add to. The image matrix is the fit
 * followed by zoom, so the user's zoom stays relative to the fitted image when the view resizes.
 * scale mirrors zoom's total scale so that it can be clamped.
 */
package com.drarivel.lib.doc.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView that fits its image and lets two fingers zoom (1x to 5x) and one finger pan it. */
class PinchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The step is recomputed after clamping, so scale stays within 1..5. At scale 4.5, a
            // pinch of 1.2 gives min(5.4, 5)/4.5 ≈ 1.11.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 5f) / scale
            scale *= factor
            // postScale scales about the fingers' focus point in view coordinates.
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    /** Back to the fitted image. */
    fun reset() {
        zoom.reset()
        scale = 1f
        applyZoom()
    }

    private fun applyZoom() {
        // Without a drawable nothing is applied.
        val d = drawable ?: return
        val fit = Matrix()
        // CENTER fits the whole image inside the view, centred, keeping its aspect ratio.
        fit.setRectToRect(android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        fit.postConcat(zoom)
        scaleType = ScaleType.MATRIX
        imageMatrix = fit
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyZoom()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Panning needs one finger and no pinch in progress. Moves at scale 1 only update lastX
        // and lastY.
        if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
            if (event.actionMasked == MotionEvent.ACTION_MOVE && scale > 1f) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                applyZoom()
            }
            lastX = event.x
            lastY = event.y
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true
    }
}
