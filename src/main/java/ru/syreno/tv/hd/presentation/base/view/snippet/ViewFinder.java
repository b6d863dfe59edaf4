/*
 * Finds a view by id under a root view and returns it non-null, throwing Kotlin's null-check
 * exception if rootView is null or the id is not found.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet;

import android.view.View;

import androidx.annotation.IdRes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewFinder {

    @NotNull
    public static View findView(@NotNull View rootView, @NotNull String selector, @IdRes int id, @NotNull String description) {
        // selector is the name reported in the exception if rootView is null. description is the
        // text reported if the lookup returns null.
        Intrinsics.checkNotNullParameter(rootView, selector);
        View result = rootView.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(result, description);
        return result;
    }
}
