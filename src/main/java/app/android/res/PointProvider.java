/*
 * Single-method supplier of an android.graphics.Point; DisplayPointProvider implements it with the
 * real screen size.
 */
package app.android.res;

import android.graphics.Point;

public interface PointProvider {
    Point getPoint();
}
