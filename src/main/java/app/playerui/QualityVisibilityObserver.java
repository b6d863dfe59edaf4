/*
 * Observer for the zalroVel flag. It shows qualityButton when the flag is true and placeholders is
 * false, and sets it to GONE otherwise.
 */
package app.playerui;

import android.view.View;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class QualityVisibilityObserver extends ObservableProperty<Boolean> {

    public final PlayerControlsView owner;

    public QualityVisibilityObserver(Object initialValue, PlayerControlsView owner) {
        super((Boolean) initialValue);
        this.owner = owner;
    }

    @Override
    public void afterChange(KProperty property, Boolean oldValue, Boolean newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        boolean visible = newValue;
        oldValue.booleanValue();
        View view = owner.qualityButton;
        if (view != null) {
            // Unlike HqVisibilityObserver, this ignores hq, so a zalroVel assignment alone can
            // show the button while hq is false.
            view.setVisibility(visible && !owner.getPlaceholders() ? View.VISIBLE : View.GONE);
        }
    }
}
