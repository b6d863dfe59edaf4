/*
 * Callback type threaded through every handle call, taking an ExperimentsContainer result.
 */
package deeplink;

public interface DeepLinkCallback {
    void onResult(ExperimentsContainer experimentsContainer);
}
