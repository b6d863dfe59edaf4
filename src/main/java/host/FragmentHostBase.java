package host;

/**
 * The debug and logging flags a config is created with. The last argument is the defaults mask
 * of the call; no flag is left to a default here.
 */
public final class FragmentHostBase {
    public final boolean debugEnabled;
    public final boolean loggingEnabled;

    public FragmentHostBase(boolean debugEnabled, boolean loggingEnabled, int mask) {
        this.debugEnabled = debugEnabled;
        this.loggingEnabled = loggingEnabled;
    }
}
