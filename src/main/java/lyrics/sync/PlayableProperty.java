/*
 * Holds the current playable for LyricsSyncController, starting at null, and calls dispatchState
 * after a write that changes it. Writing an equal value dispatches nothing, and inside a batch the
 * dispatch is deferred.
 */
package lyrics.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class PlayableProperty extends ObservableProperty {
    public final LyricsSyncController controller;

    public PlayableProperty(Object value, LyricsSyncController controller) {
        super(null);
        this.controller = controller;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (!Intrinsics.areEqual(oldValue, newValue)) {
            LyricsSyncController.dispatchState(this.controller);
        }
    }
}
