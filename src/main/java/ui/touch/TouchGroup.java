/*
 * Composite touch target that passes each motion event to all of its visible children. The
 * constructor resolves the hit rect and the contains flag from the defaults bitmask, then lets the
 * optional init callback add children. The group reports the event as handled if any child did.
 */
package ui.touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchGroup extends TouchTarget {

    public final HashSet<TouchTarget> children;

    // set bits of defaults replace an argument by its default: 2 selfRect, 4 contains, 8 init
    public TouchGroup(
        @NonNull final View view,
        @Nullable final Rect selfRect,
        final boolean contains,
        @Nullable final Function1<? super TouchGroup, Unit> init,
        final int defaults
    ) {
        super(view, selfRectOrDefault(view, selfRect, defaults), containsOrDefault(contains, defaults));

        children = new HashSet<TouchTarget>();
        // Init runs after children exists, so it can call addChild. Bit 8 skips it even when init
        // is non-null.
        final Function1<? super TouchGroup, Unit> initOrDefault = (defaults & 8) != 0 ? null : init;
        if (initOrDefault != null) initOrDefault.invoke(this);
    }

    private static Rect selfRectOrDefault(final View view, @Nullable Rect selfRect, final int defaults) {
        if ((defaults & 2) != 0) {
            selfRect = new Rect();
            view.getHitRect(selfRect);
        }
        return selfRect;
    }

    private static boolean containsOrDefault(final boolean contains, final int defaults) {
        // Example: defaults 4 gives false even for contains true, while defaults 0 keeps the
        // argument.
        return (defaults & 4) == 0 && contains;
    }

    public final void addChild(@NonNull final TouchTarget touchTarget) {
        this.children.add(touchTarget);
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent inputEvent) {
        final float viewX = inputEvent.getX();
        final float viewY = inputEvent.getY();

        final ArrayList<TouchTarget> visibleChildren = new ArrayList<TouchTarget>();
        for (final TouchTarget child : this.children) {
            if (child.view.getVisibility() == View.VISIBLE) visibleChildren.add(child);
        }

        boolean result = false;
        for (final TouchTarget touchTarget : visibleChildren) {
            // The original coordinates are restored before each child, so a shift that one child
            // makes to the shared event does not reach the next.
            inputEvent.setLocation(viewX, viewY);
            final boolean handled = touchTarget.onTouchEvent(inputEvent);
            // Because handled is evaluated first, every visible child gets the event even after
            // one has handled it. The order follows HashSet iteration and is unspecified.
            if (handled || result) result = true;
        }
        return result;
    }
}
