/*
 * Scroll listener for a catalog row. Each time scrolling comes to rest, it invokes the row view's
 * capture-state callback if one is set; dragging and settling states do nothing.
 */
package ui.catalog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import com.yandex.music.sdk.helper.ui.navigator.catalog.NativeCatalogRowView;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogScrollListener extends RecyclerView.OnScrollListener {
    public final NativeCatalogRowView view;

    public CatalogScrollListener(NativeCatalogRowView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is RecyclerView.SCROLL_STATE_IDLE
        if (state == 0) {
            // The callback is read on each idle event, so one set or cleared later takes effect on
            // the next stop; when it is null, the call is skipped.
            kotlin.jvm.functions.Function0<Unit> captureStateListener = this.view.getCaptureStateListener();
            if (captureStateListener != null) {
                captureStateListener.invoke();
            }
        }
    }
}
