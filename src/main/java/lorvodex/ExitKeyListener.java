/*
 * Handles key events for a view that serves as an exit control. While that view is selected, each
 * event goes to UiUtilsKt.handleActionKey with two callbacks. One is built from ExitStartAction
 * with the animator and the pressed view. The other is built from ExitResetAction, which also gets
 * the starting progress value and the progress bar.
 */
package lorvodex;

import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.child.ExitStartAction;
import ru.syreno.tv.hd.presentation.child.ExitResetAction;
import ru.syreno.tv.utils.UiUtilsKt;

public final class ExitKeyListener implements View.OnKeyListener {
    public final View view;
    public final ObjectAnimator animator;
    public final float progressStart;
    public final ProgressBar progressBar;

    public ExitKeyListener(View view, ObjectAnimator animator, float progressStart, ProgressBar progressBar) {
        this.view = view;
        this.animator = animator;
        this.progressStart = progressStart;
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean selected = this.view.isSelected();
        boolean handled = false;
        // An unselected view, or a false result from handleActionKey, makes onKey return false, so
        // the event stays unconsumed and normal key handling continues.
        if (selected) {
            Intrinsics.checkNotNullExpressionValue(event, "event");
            if (UiUtilsKt.handleActionKey(
                    event,
                    new int[0],
                    UiUtilsKt.toBooleanCallback(new ExitStartAction(this.animator, v)),
                    UiUtilsKt.toBooleanCallback(new ExitResetAction(v, this.progressStart, this.animator, this.progressBar))
            )) {
                handled = true;
            }
        }
        return handled;
    }
}
