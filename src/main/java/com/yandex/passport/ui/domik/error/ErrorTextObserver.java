/*
 * Maps each login validation result to the indicator and error text on the login screen. The error
 * view is hidden first on every result. Only INVALID shows it again, with a message looked up in
 * the track's errors by the result's error code and then announced for accessibility. ENTERING
 * hides the indicator and VALIDATING shows its progress state.
 */
package com.yandex.passport.ui.domik.error;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.flow.LoginFlowController;
import com.yandex.passport.ui.common.AccessibilityHelper;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

public final class ErrorTextObserver<T> implements Observer<LoginFlowController.Result> {
    public final BaseLoginFragment owner;

    public ErrorTextObserver(BaseLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(LoginFlowController.Result result) {
        TextView errorView = BaseLoginFragment.getErrorView(this.owner);
        // Visibility 4 is View.INVISIBLE, which keeps the view's space in the layout, so the form
        // does not shift as results arrive.
        errorView.setVisibility(4);
        switch (result.getState()) {
            case ENTERING:
                BaseLoginFragment.getIndicatorLoginValidation(this.owner).hide();
                return;
            case INVALID:
                BaseLoginFragment.getIndicatorLoginValidation(this.owner).showInvalid();
                errorView = BaseLoginFragment.getErrorView(this.owner);
                errorView.setVisibility(0);
                errorView = BaseLoginFragment.getErrorView(this.owner);
                DomikBaseViewModel viewModel = BaseLoginFragment.getTrack(this.owner);
                errorView.setText(viewModel.getErrors().getMessage(result.getErrorCode()));
                // The announcement makes accessibility services speak the new message, since the
                // text changed without any focus change.
                AccessibilityHelper.Companion.announceText(BaseLoginFragment.getErrorView(this.owner));
                return;
            case VALID:
                BaseLoginFragment.getIndicatorLoginValidation(this.owner).showValid();
                // If a submit was started while processing, VALID continues it through
                // onSubmitInput.
                if (BaseLoginFragment.isProcessing(this.owner)) {
                    BaseLoginFragment.onSubmitInput(this.owner);
                    return;
                }
                return;
            case VALIDATING:
                BaseLoginFragment.getIndicatorLoginValidation(this.owner).showProgress();
                return;
            // Any other state leaves the error hidden and the indicator as it was.
            default:
                return;
        }
    }
}
