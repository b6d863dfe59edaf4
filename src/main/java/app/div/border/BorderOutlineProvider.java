/*
 * Supplies a view outline as a rounded rectangle covering the whole view, using one radius taken
 * from the drawer's cornerRadii through j_2.d0, or 0 when unset, and clamped to half the smaller
 * side.
 */
package app.div.border;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.collections.j_2;

public final class BorderOutlineProvider extends ViewOutlineProvider {

    public final BorderDrawer drawer;

    public BorderOutlineProvider(BorderDrawer borderDrawer) {
        super();
        this.drawer = borderDrawer;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // A null view or outline leaves the outline untouched.
        if (view == null || outline == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        BorderDrawer borderDrawer = this.drawer;
        float[] fArr = borderDrawer.cornerRadii;
        float radius = fArr != null ? j_2.d0(fArr) : 0.0f;
        outline.setRoundRect(0, 0, width, height, borderDrawer.clampCornerRadius(radius, view.getWidth(), view.getHeight()));
    }
}
