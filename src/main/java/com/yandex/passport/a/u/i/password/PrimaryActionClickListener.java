package com.yandex.passport.a.u.i.password;

import android.view.View;

import com.yandex.passport.internal.ui.domik.AuthMethodState;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final PasswordFragment owner;
    public final AuthMethodState.AuthMethod authMethod;

    public PrimaryActionClickListener(PasswordFragment passwordFragment, AuthMethodState.AuthMethod authMethod) {
        this.owner = passwordFragment;
        this.authMethod = authMethod;
    }

    @Override
    public final void onClick(View view) {
        // The action type is read from the stored auth method at click time, and the action built
        // for it runs at once.
        PasswordFragment.createActionFor(this.owner, this.authMethod.primaryAction().getType()).invoke();
    }
}
