/*
 * Looks up the confirmation-code screen's views once from an inflated layout and exposes them
 * through getters. The code input and the message text are required, and construction fails with a
 * NullPointerException if either is missing. The scroll content, the phone code layout and the SMS
 * button may be absent, so their getters can return null. When the phone code layout is present,
 * its prefix text view gets new layout parameters and gravity.
 */
package com.yandex.passport.internal.ui.domik.confirmation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmationCodeViews {

    @NotNull
    public final ConfirmationCodeInput codeInput;

    @NotNull
    public final TextView messageText;

    public final View scrollViewContent;

    @Nullable
    public final TextInputLayout phoneCodeLayout;

    public final Button useSmsButton;

    public ConfirmationCodeViews(@NotNull View view) {
        Object findViewById = view.findViewById(R.id.input_phone_code);
        // requireNonNull makes construction fail here, at lookup, when the layout lacks this view.
        Objects.requireNonNull(findViewById);
        this.codeInput = (ConfirmationCodeInput) findViewById;
        Object findViewById2 = view.findViewById(R.id.text_message);
        Objects.requireNonNull(findViewById2);
        this.messageText = (TextView) findViewById2;
        // This view is optional; the padding code in KeyboardVisibilityObserver checks it for
        // null.
        this.scrollViewContent = view.findViewById(R.id.scroll_view_content);
        // Layouts without this id leave phoneCodeLayout null.
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.layout_phone_code);
        if (textInputLayout != null) {
            // The prefix view is found by the Material library's own id inside the
            // TextInputLayout; it may be absent, which is checked next.
            TextView textView = (AppCompatTextView) textInputLayout.findViewById(com.google.android.material.R.id.textinput_prefix_text);
            if (textView != null) {
                // Replaces the prefix's layout parameters with LinearLayout ones built from the
                // given numeric width and height, then sets its gravity to the given numeric
                // value.
                textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                textView.setGravity(17);
            }
        } else {
            textInputLayout = null;
        }
        this.phoneCodeLayout = textInputLayout;
        // Optional as well; getUseSmsButton is marked nullable for this reason.
        this.useSmsButton = (Button) view.findViewById(R.id.button_use_sms);
    }

    @Nullable
    public final Button getUseSmsButton() {
        return this.useSmsButton;
    }

    @NotNull
    public final String getCode() {
        // The code is read from the input on every call, not kept here.
        String code = this.codeInput.getCode();
        return code;
    }

    @NotNull
    public final ConfirmationCodeInput getCodeInput() {
        return this.codeInput;
    }

    @NotNull
    public final ConfirmationCodeInput getCodeInputView() {
        // Returns the same view as getCodeInput.
        return this.codeInput;
    }

    @Nullable
    public final TextInputLayout getPhoneCodeLayout() {
        return this.phoneCodeLayout;
    }

    @Nullable
    public final View getScrollViewContent() {
        return this.scrollViewContent;
    }

    @NotNull
    public final TextView getMessageText() {
        return this.messageText;
    }
}
