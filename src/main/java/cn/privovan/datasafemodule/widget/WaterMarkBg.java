package cn.privovan.datasafemodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * The viewers' watermark: the labels, one under another, drawn tiled over the whole bounds, turned by degrees and
 * semi-transparent, so the content stays readable under it. Set as a view's foreground.
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        this.labels = labels;
        this.degrees = degrees;
        paint.setColor(0x33808080);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        if (labels == null || labels.isEmpty() || width == 0 || height == 0) {
            return;
        }
        float lineHeight = paint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String label : labels) {
            textWidth = Math.max(textWidth, paint.measureText(label));
        }
        float stepX = textWidth + lineHeight * 2;
        float stepY = lineHeight * (labels.size() + 3);
        // Turned about the centre; the tiles cover the diagonal, so no corner is left bare.
        float diagonal = (float) Math.hypot(width, height);
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        for (float y = (height - diagonal) / 2; y < (height + diagonal) / 2; y += stepY) {
            for (float x = (width - diagonal) / 2; x < (width + diagonal) / 2; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    canvas.drawText(labels.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
