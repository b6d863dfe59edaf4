/*
 * Forwards a click on a list snippet to a Kotlin callback. On each click it checks that the stored
 * callback and view holder are non-null, then invokes the callback with whatever the holder's
 * provide() returns. The id picks a branch, but all three branches run identical steps, so every
 * id behaves the same.
 */
package app.nocontent;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.DelegateViewHolder;

public final class SnippetClickListener implements View.OnClickListener {

    public final int id;

    public final Function1 onClickCallback;

    public final DelegateViewHolder delegate;

    /**
     * Both references are stored without checks; a null is only caught when a click arrives, and
     * the check then throws instead of invoking the callback.
     */
    public SnippetClickListener(Function1 function1, DelegateViewHolder delegateViewHolder, int id) {
        this.id = id;
        this.onClickCallback = function1;
        this.delegate = delegateViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Function1 onClick = this.onClickCallback;
                DelegateViewHolder this_snippetAdapterDelegate = this.delegate;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(this_snippetAdapterDelegate, "$this_snippetAdapterDelegate");
                // provide() runs at click time, not at construction, so the callback receives what
                // the holder supplies at the moment of the click.
                onClick.invoke(this_snippetAdapterDelegate.provide());
                return;
            case 1:
                Function1 onClick2 = this.onClickCallback;
                DelegateViewHolder this_snippetAdapterDelegate2 = this.delegate;
                Intrinsics.checkNotNullParameter(onClick2, "$onClick");
                Intrinsics.checkNotNullParameter(this_snippetAdapterDelegate2, "$this_snippetAdapterDelegate");
                onClick2.invoke(this_snippetAdapterDelegate2.provide());
                return;
            default:
                Function1 onClick3 = this.onClickCallback;
                DelegateViewHolder this_snippetAdapterDelegate3 = this.delegate;
                Intrinsics.checkNotNullParameter(onClick3, "$onClick");
                Intrinsics.checkNotNullParameter(this_snippetAdapterDelegate3, "$this_snippetAdapterDelegate");
                onClick3.invoke(this_snippetAdapterDelegate3.provide());
                return;
        }
    }
}
