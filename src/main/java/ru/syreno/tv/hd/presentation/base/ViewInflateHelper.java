/*
 * Inflates a layout with the given parent and attach flag, checking the inflater and the inflated
 * view for null; the two strings are the names reported in the Kotlin null-check exceptions.
 */
package ru.syreno.tv.hd.presentation.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflateHelper {
    public static View inflateView(LayoutInflater inflater, String inflaterNonNull, int layoutId, ViewGroup parent, boolean attachToRoot, String viewNonNull) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, inflaterNonNull);
        View inflate = inflater.inflate(layoutId, parent, attachToRoot);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, viewNonNull);
        return inflate;
    }
}
