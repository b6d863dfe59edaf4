/*
 * Stateless singleton DarkThemeToggle whose invoke always returns Boolean.TRUE without reading
 * configuration.
 */
package app.di3;

import app.featureflags.DarkThemeToggle;

public final class TrueFlagProviderC implements DarkThemeToggle {
    public static final TrueFlagProviderC INSTANCE = new TrueFlagProviderC();

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }

}
