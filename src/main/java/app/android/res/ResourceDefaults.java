package app.android.res;

/**
 * The single value that the settings factories hand out; it has no members of its own.
 */
public final class ResourceDefaults {
    public static final ResourceDefaults INSTANCE = new ResourceDefaults();

    private ResourceDefaults() {
    }
}
