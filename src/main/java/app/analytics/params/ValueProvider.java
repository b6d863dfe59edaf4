package app.analytics.params;

import value.ProvidedValue;

/**
 * This is a single-method interface, so a lambda can implement it.
 */
public interface ValueProvider {
    ProvidedValue getValue();
}
