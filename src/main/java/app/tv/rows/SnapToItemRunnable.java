/*
 * Deferred snap of a list to the selected child. When run, it checks that the list is still
 * attached and that currentSelected still returns the same view. It then scrolls through
 * scrollByOffset, passing index, fade and fadeChildren along.
 */
package app.tv.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.syreno.tv.utils.RecyclerViewUtilsKt;

public final class SnapToItemRunnable implements Runnable {
    public final RecyclerView recycler;
    public final View selected;
    /**
     * Queried at run time rather than when the task is posted, so a selection that moved in
     * between cancels the snap.
     */
    public final kotlin.jvm.functions.Function0 currentSelected;
    public final boolean smooth;
    public final int position;
    public final int offset;
    public final int index;
    public final boolean fade;
    public final kotlin.jvm.functions.Function2 fadeChildren;

    @Override
    public final void run() {
        final RecyclerView recycler = this.recycler;
        final View selected = this.selected;
        final kotlin.jvm.functions.Function0 currentSelected = this.currentSelected;
        final boolean smooth = this.smooth;
        final int position = this.position;
        final int offset = this.offset;
        final int index = this.index;
        final boolean fade = this.fade;
        final kotlin.jvm.functions.Function2 fadeChildren = this.fadeChildren;

        if (recycler.isAttachedToWindow() && selected.equals(currentSelected.invoke())) {
            // Both branches perform the same scrollByOffset. The smooth flag only adds the
            // surrounding nested-scroll start and a stopNestedScroll with type 1, the non-touch
            // type.
            if (smooth) {
                RecyclerViewUtilsKt.startNestedScrollBetween(recycler, position, offset);
                ScrollUtilsKt.scrollByOffset(selected, index, fade, recycler, fadeChildren);
                recycler.stopNestedScroll(1);
            } else {
                ScrollUtilsKt.scrollByOffset(selected, index, fade, recycler, fadeChildren);
            }
        }

    }

    public SnapToItemRunnable(RecyclerView recycler, View selected, kotlin.jvm.functions.Function0 currentSelected, boolean smooth, int position, int offset, int index, boolean fade, kotlin.jvm.functions.Function2 fadeChildren) {
        this.recycler = recycler;
        this.selected = selected;
        this.currentSelected = currentSelected;
        this.smooth = smooth;
        this.position = position;
        this.offset = offset;
        this.index = index;
        this.fade = fade;
        this.fadeChildren = fadeChildren;
    }


}
