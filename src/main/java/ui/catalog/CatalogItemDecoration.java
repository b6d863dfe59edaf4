/*
 * Sets item spacing for a catalog row's RecyclerView. It reads the row view's sideSpacing and
 * itemSpacing fields each time offsets are requested, so later changes to them take effect on the
 * next layout.
 */
package ui.catalog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.ui.navigator.catalog.NativeCatalogRowView;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogItemDecoration extends RecyclerView.ItemDecoration {
    public final NativeCatalogRowView view;

    public CatalogItemDecoration(NativeCatalogRowView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only adapter position 0 gets a left gap, while every item gets a right gap, so the gap
        // between items equals sideSpacing. Example: with sideSpacing 16 and itemSpacing 8, item 0
        // gets left 16 and right 16, and item 1 gets left 0 and right 16; top and bottom are 8 for
        // both. An unknown position, -1, gets no left gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.view.sideSpacing;
        }
        outRect.right = this.view.sideSpacing;
        outRect.top = this.view.itemSpacing;
        outRect.bottom = this.view.itemSpacing;
    }
}
