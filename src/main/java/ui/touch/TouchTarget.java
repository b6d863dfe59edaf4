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

    public TouchTarget(@NonNull final View view, @Nullable final Rect selfRect) {
        this(view, selfRect, true);
    }

    /**
     * The target's hit rect grown around its centre to at least width by height pixels; a large
     * size such as 8192 reaches over the whole parent.
     */
    @NonNull
    public static TouchTarget create(@NonNull final View target, final int width, final int height) {
        final Rect rect = new Rect();
        target.getHitRect(rect);
        rect.inset(-Math.max(0, width - rect.width()) / 2, -Math.max(0, height - rect.height()) / 2);
        return new TouchTarget(target, rect, false);
    }

    /**
     * The target's hit rect grown by the given pixels on each side.
     */
    @NonNull
    public static TouchTarget fromView(@NonNull final View target, final int left, final int top, final int right, final int bottom) {
        final Rect rect = new Rect();
        target.getHitRect(rect);
        rect.set(rect.left - left, rect.top - top, rect.right + right, rect.bottom + bottom);
        return new TouchTarget(target, rect, false);
    }
}
