/*
 * Observer for the hq flag that applies it to qualityButton. The button shows only when hq and
 * zalroVelVisible are true and placeholders is false; otherwise it is GONE.
 */
package app.playerui;

import android.view.View;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class HqVisibilityObserver extends ObservableProperty<Boolean> {

    public final PlayerControlsView owner;

    public HqVisibilityObserver(Object initialValue, PlayerControlsView owner) {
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
            // qualityButton is also set by QualityVisibilityObserver, and whichever observer runs
            // last decides its state.
            view.setVisibility(visible && owner.getZalroVelVisible() && !owner.getPlaceholders()
                    ? View.VISIBLE : View.GONE);
        }
    }
}
