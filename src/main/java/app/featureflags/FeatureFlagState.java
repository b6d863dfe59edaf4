package app.featureflags;

/**
 * An immutable pair of booleans, enabled and visible, set once in the constructor.
 */
public final class FeatureFlagState {
    /**
     * Shared default instance, which is disabled but visible.
     */
    public static final FeatureFlagState DEFAULT = new FeatureFlagState(false, true);
    public final boolean enabled;
    public final boolean visible;

    public FeatureFlagState(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
