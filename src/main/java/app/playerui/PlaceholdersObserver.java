/*
 * Observer for the placeholders flag. On every assignment it re-assigns the other three flags to
 * their current values, so each observer recomputes its buttons.
 */
package app.playerui;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholdersObserver extends ObservableProperty<Boolean> {

    public final PlayerControlsView owner;

    public PlaceholdersObserver(Object initialValue, PlayerControlsView owner) {
        super((Boolean) initialValue);
        this.owner = owner;
    }

    @Override
    public void afterChange(KProperty property, Boolean oldValue, Boolean newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // ObservableProperty stores the new value before calling afterChange, so the observers
        // triggered below already read the new placeholders. They fire although the values are
        // unchanged, because setValue does not compare values.
        oldValue.booleanValue();
        newValue.booleanValue();
        // Re-assign the other visibilities so their observers take the placeholders into account.
        owner.zalroVelDelegate.setValue(owner, PlayerControlsView.properties[1], (owner.getZalroVelVisible()));
        owner.playerControlsDelegate.setValue(owner, PlayerControlsView.properties[2],
                (owner.playerControlsDelegate.getValue(owner, PlayerControlsView.properties[2])));
        // hq is re-assigned last, so after a placeholders change qualityButton ends as hq &&
        // zalroVelVisible && !placeholders, overriding the result of QualityVisibilityObserver.
        owner.hqDelegate.setValue(owner, PlayerControlsView.properties[3],
                (owner.hqDelegate.getValue(owner, PlayerControlsView.properties[3])));
    }
}
