/*
 * When the dialog is cancelled, runs the builder's negative button action and then its dismiss
 * action, skipping either one when it is not set. A cancel therefore has the same effect as the
 * negative button.
 */
package ui.overlay;

import android.content.DialogInterface;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syreno.tv.presentation.base.TvDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final TvDialog.Builder builder;

    public DialogCancelListener(TvDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        TvDialog.Builder builder = this.builder;
        Pair<?, Function0<Unit>> pair = builder.getNegativeButton();
        if (pair != null) {
            // Only the pair's action is used; its first element is ignored.
            pair.getSecond().invoke();
        }

        Function0<Unit> dismissAction = builder.getDismissAction();
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }
}
