/*
 * Holds a skeleton row and, on each bind, sets its item view's layout height to the value from the
 * supplied function, so the row takes whatever height the parent reports at bind time.
 */
package app.tv.rowholder;

import android.view.View;
import android.view.ViewGroup;

public final class HeightAdjustingRowHolder extends AbstractHorizontalRowHolder<SkeletonRowModel> {

    /**
     * Called on every bind and never cached, so a changed parent height takes effect at the next
     * bind.
     */
    public final kotlin.jvm.functions.Function0<Integer> heightProvider;

    public HeightAdjustingRowHolder(View headerView, kotlin.jvm.functions.Function0<Integer> getParentHeight) {
        super(headerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerView, "headerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getParentHeight, "getParentHeight");
        this.heightProvider = getParentHeight;
    }

    // Stretches the item to the height reported by the parent
    @Override
    public void bind(SkeletonRowModel item, int position) {
        super.bind(item, position);
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.LayoutParams)) {
            layoutParams = null;
        }
        // Views without layout parameters keep their size. Setting the parameters again requests a
        // new layout, so a provider result of 540 makes the row 540 pixels tall.
        if (layoutParams != null) {
            layoutParams.height = this.heightProvider.invoke().intValue();
            itemView.setLayoutParams(layoutParams);
        }
    }
}
