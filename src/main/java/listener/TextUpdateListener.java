package listener;

/**
 * Receives every new text that an observed value takes.
 */
public interface TextUpdateListener {
    void onTextChanged(String text);
}
