package app.featureflags;

import kotlin.jvm.functions.Function0;

/**
 * Names a no-argument function type that yields a FeatureFlagState.
 */
public interface FlagStateToggle extends Function0<FeatureFlagState> {
}
