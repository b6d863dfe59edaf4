/*
 * PointProvider that answers each getPoint call with ResourceUtilsKt.getRealScreenSize for the
 * held context.
 */
package app.android.res;

import android.content.Context;
import android.graphics.Point;

public final class DisplayPointProvider implements PointProvider {
    public final Context context;

    public DisplayPointProvider(Context context) {
        this.context = context;
    }

    @Override
    public Point getPoint() {
        return ResourceUtilsKt.getRealScreenSize(this.context);
    }
}
