/*
 * An observable Boolean property that shows or hides the button of the given ZalroVelView after
 * every assignment of a new value.
 */
package app.zalrovel;

import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class VisibilityObserver extends ObservableProperty {

    public final ZalroVelView zalroVelView;

    public VisibilityObserver(Object initialValue, ZalroVelView zalroVelView) {
        super(initialValue);
        this.zalroVelView = zalroVelView;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        boolean visible = ((Boolean) newValue).booleanValue();
        // the old value is only unboxed, not used
        ((Boolean) oldValue).booleanValue();
        ImageButton imageButton = this.zalroVelView.button;
        if (imageButton != null) {
            // 0 makes the button visible and 8 removes it from layout (View.VISIBLE and
            // View.GONE); with no button, nothing happens.
            imageButton.setVisibility(visible ? 0 : 8);
        }
    }
}
