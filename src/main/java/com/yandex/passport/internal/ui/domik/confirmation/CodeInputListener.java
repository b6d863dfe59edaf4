/*
 * Reacts to a completed confirmation code: it submits the code through the host fragment only when
 * handledByUs is true, and hides the keyboard in both cases.
 */
package com.yandex.passport.internal.ui.domik.confirmation;

import com.yandex.passport.internal.widget.ConfirmationCodeInput;

import org.jetbrains.annotations.NotNull;

public final class CodeInputListener implements ConfirmationCodeInput.CodeEnteredListener {

    @NotNull
    public final FragmentHostBase fragment;

    public CodeInputListener(FragmentHostBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCodeEntered(@NotNull String code, boolean handledByUs) {
        if (handledByUs) {
            FragmentHostBase.submitCode(fragment);
        }
        FragmentHostBase.hideKeyboard(fragment);
    }
}
