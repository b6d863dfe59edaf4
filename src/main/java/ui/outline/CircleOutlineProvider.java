/*
 * Gives a view an oval outline filling its full width and height; a null outline is left
 * untouched.
 */
package ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import runtime.Checks;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(final View view, final Outline outline) {
        Checks.checkNotNullParameter(view, "view");
        if (outline != null) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }
}
