/*
 * Declares a host that sets, locks and invalidates a drawable for a view, reports whether a view
 * holds a drawable at an index, and follows window attach and detach.
 */
package reflect.props;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableHost {
    boolean hasDrawableAt(View view, int index);

    Drawable invalidateDrawable(Drawable drawable);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void setDrawable(Drawable drawable);

    void setLocked(boolean locked);
}
