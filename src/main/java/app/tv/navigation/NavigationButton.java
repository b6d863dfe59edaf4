/*
 * Base for drawer buttons: holds the container, icon, indicator and title views and requires
 * subclasses to supply the normal and focused title text styles.
 */
package app.tv.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.NavigationState;

public abstract class NavigationButton {
    /**
     * Focus tracking identifies a button by equality of this view with the focused view.
     */
    public final View container;
    public final ImageView icon;
    public final View indicator;
    public final TextView title;

    public NavigationButton(View view, ImageView imageView, View view2, TextView textView) {
        this.container = view;
        this.icon = imageView;
        this.indicator = view2;
        this.title = textView;
    }

    public void applyState(NavigationState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public void onNavigationSelected(NavigationState state) {
    }

    public abstract int getStyleRes();

    public abstract int getFocusedStyleRes();
}
