package app.android.res;

/**
 * The single value that the settings factories hand out; it has no members of its own.
 */
public final class ResourceFallbacks {
    public static final ResourceFallbacks INSTANCE = new ResourceFallbacks();

    private ResourceFallbacks() {
    }
}
