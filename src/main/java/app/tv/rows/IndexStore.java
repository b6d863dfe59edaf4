/*
 * Stores and looks up an index per position, with nullable values.
 */
package app.tv.rows;

public interface IndexStore {
    void putIndex(int position, Integer index);

    Integer getIndex(int position, int defaultIndex);
}
