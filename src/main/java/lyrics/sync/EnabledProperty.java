/*
 * Holds the lyrics-enabled flag for LyricsSyncController and calls its dispatchState after a write
 * that changes the value. Writing the same value dispatches nothing, and inside a batch
 * dispatchState returns at once.
 */
package lyrics.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class EnabledProperty extends ObservableProperty {
    public final LyricsSyncController controller;

    public EnabledProperty(Object value, LyricsSyncController controller) {
        super(value);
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
