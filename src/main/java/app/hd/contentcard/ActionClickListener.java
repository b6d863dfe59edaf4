/*
 * Routes a view click to one of two Kotlin callback shapes chosen at construction. The
 * three-argument constructor with a two-string callback sets mode 0 and stores that callback with
 * its two strings. The other sets mode 1 and stores two no-argument callbacks plus a string. The
 * fields are typed Object so both shapes fit, and onClick casts them back according to mode.
 */
package app.hd.contentcard;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    // 0: description click, 1: enter/cancel click
    public final int mode;
    public final String text;
    public final Object firstCallback;
    public final Object secondCallback;

    public ActionClickListener(final String username, final Function0<Unit> onEnter, final Function0<Unit> onCancel) {
        mode = 1;
        text = username;
        firstCallback = onEnter;
        secondCallback = onCancel;
    }

    public ActionClickListener(final Function2<? super String, ? super String, Unit> onDescription, final String text, final String description) {
        mode = 0;
        firstCallback = onDescription;
        this.text = text;
        secondCallback = description;
    }

    @Override
    public void onClick(final View v) {
        // Any mode other than 0 goes to no, and 1 is the only other value the constructors set.
        switch (mode) {
            case 0:
                yes(v);
                break;
            default:
                no(v);
                break;
        }
    }

    private void yes(final View v) {
        final Function2<? super String, ? super String, Unit> onDescription = (Function2<? super String, ? super String, Unit>) firstCallback;
        final String text = this.text;
        // In mode 0 secondCallback holds the description string, so this cast matches what the
        // constructor stored.
        final String s = (String) secondCallback;
        Intrinsics.checkNotNullParameter(onDescription, "$onDescription");
        onDescription.invoke(text, s);
    }

    private void no(final View v) {
        final String username = text;
        final Function0<Unit> onEnter = (Function0<Unit>) firstCallback;
        final Function0<Unit> onCancel = (Function0<Unit>) secondCallback;
        Intrinsics.checkNotNullParameter(onEnter, "$onEnter");
        Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
        // A null text runs onEnter; any non-null text runs onCancel.
        if (username == null) {
            onEnter.invoke();
        } else {
            onCancel.invoke();
        }
    }
}
