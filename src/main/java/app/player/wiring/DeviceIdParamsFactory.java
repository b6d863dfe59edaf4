/*
 * Supplies the device id to player logging as a one-entry map, reading the id source on every get
 * call.
 */
package app.player.wiring;

import kotlin.Pair;

import player.logging.ValueProvider;

import ui.selection2.ValueHolder;

import kotlin.collections.MapsKt;

public final class DeviceIdParamsFactory implements ValueProvider {
    public final ValueHolder<String> idSource;

    public DeviceIdParamsFactory(ValueHolder<String> idSource) {
        this.idSource = idSource;
    }

    @Override // player.logging.ValueProvider
    public Object get() {
        String item = this.idSource.getItem();
        // With no id available it returns null rather than an empty map.
        if (item == null) {
            return null;
        }
        return MapsKt.mapOf(new Pair<>("id", item));
    }
}
