package app.android.res;

/**
 * Receives the messages that a web page posts through the message bridge.
 */
public interface ResultListener {
    void onResultReceived(WebMessage webMessage);
}
