/*
 * Contract for drawing rounded rectangles, either into a given rectangle or sized around a point
 * with an explicit color.
 */
package shape.drawing;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface ShapeDrawer {
    void drawRoundRect(
        Canvas canvas,
        RectF backgroundPosition,
        float radius
    );

    /**
     * RoundRectShapeDrawer treats xPosition and yPosition as the center of the rectangle.
     */
    void drawRoundRectAt(
        Canvas canvas,
        float xPosition,
        float yPosition,
        float width,
        float height,
        float radius,
        int color
    );
}
