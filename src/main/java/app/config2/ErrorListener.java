package app.config2;

/**
 * Callback that receives an exception paired with a string tag.
 */
public interface ErrorListener {
    void onError(String tag, Exception error);
}
