/*
 * Converts a dimension resource to pixels using a selection-window fragment's context.
 * resolveDimension only forwards to access$resolveContextAttribute, which calls requireContext, so
 * the fragment must be attached to a context or the call throws.
 */
package app.selectionrow;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import res.DimensionUtils;
import ru.syreno.tv.hd.presentation.selectionwindow.BaseHdSelectionWindowFragment;

public final class SelectionWindowHelper {
    /**
     * The dimension in pixels, read from the fragment's context.
     */
    public static int resolveDimension(BaseHdSelectionWindowFragment baseHdSelectionWindowFragment, String tag, int resourceId) {
        return access$resolveContextAttribute(baseHdSelectionWindowFragment, tag, resourceId);
    }

    public static Integer access$resolveContextAttribute(BaseHdSelectionWindowFragment baseHdSelectionWindowFragment, String tag, int resourceId) {
        Context context = baseHdSelectionWindowFragment.requireContext();
        // tag serves only as the name in the error message if the context is null; it has no
        // effect on which resource is read.
        Intrinsics.checkNotNullExpressionValue(context, tag);
        // The pixel size depends on the context's resources, so the same resourceId can give
        // different values on different screens.
        return DimensionUtils.getDimensionPixelSize(context, resourceId);
    }
}
