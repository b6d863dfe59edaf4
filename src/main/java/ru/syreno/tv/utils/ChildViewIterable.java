/*
 * Wraps a RecyclerView layout manager so its attached child views can be walked with a for-each
 * loop; each iterator() call starts a new ChildViewIterator at index zero.
 */
package ru.syreno.tv.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class ChildViewIterable implements Iterable<View>, kotlin.jvm.internal.markers.KMappedMarker {
    public final RecyclerView.LayoutManager layoutManager;

    public ChildViewIterable(RecyclerView.LayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    @Override
    public final Iterator<View> iterator() {
        return new ChildViewIterator(this.layoutManager);
    }
}
