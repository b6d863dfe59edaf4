/*
 * Draws rounded rectangles with one reused Paint and one RectF, so no objects are allocated per
 * draw. Both draw methods set the paint color before drawing, so each call overwrites the color
 * left by the previous one; drawRoundRectAt also overwrites every edge of the shared rect.
 */
package shape.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import indicator.PagerScaleConfig;

/**
 * Rounded rectangle shape drawer.
 */
public final class RoundRectShapeDrawer implements ShapeDrawer {
    public final PagerScaleConfig style;
    public final Paint paint;
    public final RectF rect;

    public RoundRectShapeDrawer(PagerScaleConfig style) {
        this.style = style;
        Paint paint = new Paint();
        // Both draw methods set the color again before drawing, so this initial color never
        // reaches the canvas.
        paint.setColor(style.color);
        this.paint = paint;
        // The initial size from the style is replaced on the first drawRoundRectAt call.
        this.rect = new RectF(0f, 0f, style.width, style.height);
    }

    @Override
    public void drawRoundRect(Canvas canvas, RectF backgroundPosition, float radius) {
        // The background rectangle is always drawn in the style's active color, whatever color was
        // used last.
        paint.setColor(style.activeColor);
        canvas.drawRoundRect(backgroundPosition, radius, radius, paint);
    }

    @Override
    public void drawRoundRectAt(
        Canvas canvas,
        float xPosition,
        float yPosition,
        float width,
        float height,
        float radius,
        int color
    ) {
        paint.setColor(color);
        // The position is the rectangle's center: x=50, y=20, width=10, height=6 gives left 45,
        // top 17, right 55, bottom 23.
        rect.left = xPosition - width / 2;
        rect.top = yPosition - height / 2;
        rect.right = xPosition + width / 2;
        rect.bottom = yPosition + height / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
