/*
 * Holds a ConfigStore created per instance and an enabled flag starting true.
 */
package state;

public final class ConfigContainer {

    public final ConfigStore store = new ConfigStore();
    public boolean enabled = true;

    public ConfigContainer() {
    }

    public ConfigContainer(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
