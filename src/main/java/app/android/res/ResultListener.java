package app.android.res;

/**
 * Receives the messages that a page's script posts to the app.
 */
public interface ResultListener {
    void onResultReceived(WebMessage webMessage);
}
