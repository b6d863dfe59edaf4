/*
 * Steps through a layout manager's children by index, from zero up to its child count, handing out
 * each view once and refusing removal.
 */
package ru.syreno.tv.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChildViewIterator implements Iterator<View>, kotlin.jvm.internal.markers.KMappedMarker {
    public int position;
    public final RecyclerView.LayoutManager layoutManager;

    public ChildViewIterator(RecyclerView.LayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean hasNext() {
        // The child count is read on every call rather than cached, so views attached or detached
        // during the loop change where iteration stops.
        return this.position < this.layoutManager.getChildCount();
    }


    @Override
    public View next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Post-increment fetches the child at the current index, then advances; with two
            // children, calls yield indexes 0 and 1, and a third call throws.
            return this.layoutManager.getChildAt(this.position++);
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
