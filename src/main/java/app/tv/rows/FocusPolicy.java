/*
 * Callback deciding, per index, whether the item there may take focus.
 */
package app.tv.rows;

public interface FocusPolicy {
    boolean isFocusable(int index);
}
