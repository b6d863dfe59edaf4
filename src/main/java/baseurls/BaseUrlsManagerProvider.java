package baseurls;

/**
 * Shares one base URL manager among the sources made for a stream, with the resources that they
 * share; a source locks on the provider while it releases them.
 */
public final class BaseUrlsManagerProvider {
    /** The manager of the current stream, or null while none is made. */
    public BaseUrlsManager baseUrlsManager;
    public final Resources resources;

    public BaseUrlsManagerProvider(Resources resources) {
        this.resources = resources;
    }

    /** What the sources of a stream share besides the manager. */
    public interface Resources {
        void release();
    }
}
