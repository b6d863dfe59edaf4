/*
 * Observer for the playerControls flag. It shows playButton and hqButton when the flag is true and
 * placeholders is false. Otherwise it sets both to GONE, so they take no layout space.
 */
package app.playerui;

import android.view.View;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlsVisibilityObserver extends ObservableProperty<Boolean> {

    public final PlayerControlsView owner;

    public PlayerControlsVisibilityObserver(Object initialValue, PlayerControlsView owner) {
        super((Boolean) initialValue);
        this.owner = owner;
    }

    @Override
    public void afterChange(KProperty property, Boolean oldValue, Boolean newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        boolean visible = newValue;
        oldValue.booleanValue();

        View play = owner.playButton;
        if (play != null) {
            // Example: flag true with placeholders true gives GONE; only flag true with
            // placeholders false gives VISIBLE.
            play.setVisibility(visible && !owner.getPlaceholders() ? View.VISIBLE : View.GONE);
        }
        View hq = owner.hqButton;
        if (hq != null) {
            hq.setVisibility(visible && !owner.getPlaceholders() ? View.VISIBLE : View.GONE);
        }
    }
}
