/*
 * Wraps the given details view in a row holder whose getRow is null and which adds no binding of
 * its own.
 */
package app.tv.rowholder;

import android.view.View;

/**
 * ViewHolder for the [PlaceholderRowModel].
 */
public final class DetailsRowHolder extends AbstractHorizontalRowHolder<PlaceholderRowModel> {

    public DetailsRowHolder(View detailsView) {
        super(detailsView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsView, "detailsView");
    }
}
