/*
 * Shows or hides the optional parts of the password screen when an observed Boolean changes. It
 * reaches the widgets through the owner fragment's AuthViews. When the value is true, both logos
 * and the second next, neophonish restore and social buttons are set to GONE. When it is false,
 * each view is shown only if the stored auth method offers the matching action.
 */
package com.yandex.passport.a.u.i.password;

import android.view.View;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.domik.AuthMethodState;

public final class ViewVisibilityObserver<T> implements Observer<Boolean> {
    public final PasswordFragment owner;
    public final AuthMethodState.AuthMethod authMethod;

    public ViewVisibilityObserver(PasswordFragment passwordFragment, AuthMethodState.AuthMethod authMethod) {
        this.owner = passwordFragment;
        this.authMethod = authMethod;
    }

    public final void updateViewsVisibility(boolean hidden) {
        if (hidden) {
            View spaceLogo = this.owner.getViews().getSpaceLogo();
            // The logo getters can return null when the layout lacks these views, so both logo
            // views are checked before use.
            if (spaceLogo != null) {
                spaceLogo.setVisibility(8);
            }
            View yandexLogo = this.owner.getViews().getYandexLogo();
            if (yandexLogo != null) {
                yandexLogo.setVisibility(8);
            }
            this.owner.getViews().getSecondNextButton().setVisibility(8);
            this.owner.getViews().getNeophonishRestoreButton().setVisibility(8);
            this.owner.getViews().getSocialButton().setVisibility(8);
            return;
        }
        // The mapping is secondary action to the second next button, tertiary action to the
        // neophonish restore button, and neoPhonish action to the social button. For example, a
        // method with only a tertiary action shows just the restore button.
        boolean hasSecondary = this.authMethod.secondaryAction() != null;
        boolean hasTertiary = this.authMethod.tertiaryAction() != null;
        boolean hasNeoPhonish = this.authMethod.neoPhonishAction() != null;
        boolean showLogo = !this.authMethod.isLogoHidden();
        View spaceLogo = this.owner.getViews().getSpaceLogo();
        if (spaceLogo != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            spaceLogo.setVisibility(showLogo ? 0 : 8);
        }
        View yandexLogo = this.owner.getViews().getYandexLogo();
        if (yandexLogo != null) {
            yandexLogo.setVisibility(showLogo ? 0 : 8);
        }
        this.owner.getViews().getSecondNextButton().setVisibility(hasSecondary ? 0 : 8);
        this.owner.getViews().getNeophonishRestoreButton().setVisibility(hasTertiary ? 0 : 8);
        this.owner.getViews().getSocialButton().setVisibility(hasNeoPhonish ? 0 : 8);
    }

    @Override
    public void onChanged(Boolean value) {
        // Expects a non-null Boolean, because unboxing a null value would throw
        // NullPointerException.
        updateViewsVisibility(value.booleanValue());
    }
}
