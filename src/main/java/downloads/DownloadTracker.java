package downloads;

/**
 * Tracks the offline downloads; its listeners are told when they change.
 */
public final class DownloadTracker {

    private DownloadTracker() {
    }

    public interface Listener {
        default void onDownloadsChanged() {
        }
    }
}
