package com.yandex.passport.a.u.i.password;

import android.view.View;

import com.yandex.passport.internal.ui.domik.AuthMethodState;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final PasswordFragment owner;
    public final AuthMethodState.AuthMethod authMethod;

    public SecondaryActionClickListener(PasswordFragment passwordFragment, AuthMethodState.AuthMethod authMethod) {
        this.owner = passwordFragment;
        this.authMethod = authMethod;
    }

    @Override
    public final void onClick(View view) {
        // secondaryAction() is dereferenced without a check, so this listener must only be
        // attached when that action exists.
        PasswordFragment.createActionFor(this.owner, this.authMethod.secondaryAction().getType()).invoke();
    }
}
