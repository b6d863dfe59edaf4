/*
 * Stores one index per position in a SparseIntArray. Both -1 and null clear the position, and a
 * missing entry reads back as null.
 */
package app.tv.rows;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

public final class SparseIndexStore implements IndexStore {

    public final SparseIntArray indexes = new SparseIntArray();

    @Override
    public void putIndex(int position, @Nullable Integer newIndex) {
        Integer index = null;
        if (newIndex != null) {
            // -1 is treated as no index, so putIndex(3, -1) deletes the entry for position 3
            // instead of storing -1.
            index = newIndex != -1 ? newIndex : null;
        }
        if (index != null) {
            int value = index;
            indexes.put(position, value);
        } else {
            indexes.delete(position);
        }
    }

    @Override
    @Nullable
    public Integer getIndex(int position, int defaultPosition) {
        Integer index = null;
        Integer idx = indexes.indexOfKey(position);
        idx = idx >= 0 ? idx : null;
        if (idx != null) {
            int i = idx;
            index = indexes.valueAt(i);
        }
        return index;
    }
}
