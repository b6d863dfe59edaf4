/*
 * Ready-made TextView changes usable as Kotlin one-argument functions: SetText sets the text and
 * makes the view visible, ClearText empties and hides it, and each returns the same view so calls
 * can chain.
 */
package ru.syreno.tv.utils;

import android.widget.TextView;

/**
 * Update applied to a TextView
 */
public abstract class TextViewUpdate implements kotlin.jvm.functions.Function1<TextView, TextView> {

    /**
     * Private, so only the nested classes can extend it.
     */
    private TextViewUpdate(){}

    public static final class SetText extends TextViewUpdate {
        public final CharSequence text;

        public SetText(CharSequence txt) {
            this.text = txt;
        }

        public TextView invoke(TextView view) {
            view.setText(this.text);
            UiUtilsKt.setVisible(view, true);
            return view;
        }
    }

    public static final class ClearText extends TextViewUpdate {
        /**
         * Shared instance, since ClearText holds no state.
         */
        public static final ClearText CLEAR = new ClearText();

        public ClearText() {}

        public TextView invoke(TextView view) {
            view.setText((CharSequence)null);
            UiUtilsKt.setVisible(view, false);
            return view;
        }
    }
}
