package ui.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view's touch area: the touch delegate that hands the events inside selfRect to view (with no
 * rect, none). contains tells whether the area lies inside the view's own bounds.
 */
public class TouchTarget extends TouchDelegate {

    public final View view;
    public final Rect selfRect;
    public final boolean contains;

    public TouchTarget(@NonNull final View view, @Nullable final Rect selfRect, final boolean contains) {
        super(selfRect != null ? selfRect : new Rect(), view);
        this.view = view;
        this.selfRect = selfRect;
        this.contains = contains;
    }
}
