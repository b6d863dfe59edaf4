/*
 * Iterates a ViewGroup's children in index order without copying them, and rejects remove. hasNext
 * reads the live child count each time, so changing children during iteration shifts the results.
 * Example: with children A, B and C, removing A after next returned it moves B to index 0, and the
 * next call returns C, skipping B.
 */
package ru.syreno.tv.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewGroupIterator implements Iterator<View>, KMappedMarker {
    public final ViewGroup group;
    public int index;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public View next() {
        if (hasNext()) {
            ViewGroup viewGroup = this.group;
            int i = this.index;
            this.index = i + 1;
            return viewGroup.getChildAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
