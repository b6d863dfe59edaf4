/*
 * Stateless singleton ProfileToggle whose invoke always returns Boolean.TRUE without reading
 * configuration.
 */
package app.di3;

import app.featureflags.ProfileToggle;

public final class TrueFlagProvider implements ProfileToggle {
    public static final TrueFlagProvider INSTANCE = new TrueFlagProvider();

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }

}
