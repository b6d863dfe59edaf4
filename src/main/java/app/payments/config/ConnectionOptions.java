/*
 * Holds an enabled flag and an array of names; the constructor keeps both and ignores its second
 * flag and marker argument.
 */
package app.payments.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectionOptions {
    public final boolean enabled;
    public final String[] names;

    public ConnectionOptions(boolean enabled, boolean ignoredFlag, String[] names, DefaultConstructorMarker marker) {
        this.enabled = enabled;
        this.names = names;
    }
}
