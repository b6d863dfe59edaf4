/*
 * Stateless singleton BooleanFlag whose invoke always returns Boolean.TRUE without reading
 * configuration.
 */
package app.di3;

import app.flags.BooleanFlag;

public final class TrueFlagProviderB implements BooleanFlag {
    public static final TrueFlagProviderB INSTANCE = new TrueFlagProviderB();

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }

}
