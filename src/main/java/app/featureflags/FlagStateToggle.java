package app.featureflags;

import app.functions.a_2;

/**
 * Same shape as the Boolean toggles, but carries a FeatureFlagState instead.
 */
public interface FlagStateToggle extends a_2<FeatureFlagState> {
}
