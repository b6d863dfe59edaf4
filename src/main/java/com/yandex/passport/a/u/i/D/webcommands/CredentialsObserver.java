/*
 * Forwards each Prefill it observes to its owning CredentialsMethod, which builds the reply for
 * the web side.
 */
package com.yandex.passport.a.u.i.D.webcommands;

import com.yandex.passport.a.u.i.login.Prefill;
import com.yandex.passport.ui.widget.ValueObserver;

public final class CredentialsObserver<T> implements ValueObserver<Prefill> {
    public final CredentialsMethod credentialsMethod;

    public CredentialsObserver(CredentialsMethod credentialsMethod) {
        this.credentialsMethod = credentialsMethod;
    }

    @Override // com.yandex.passport.ui.widget.ValueObserver
    public final void onChanged(Prefill credentials) {
        CredentialsMethod.notifyCredentials(this.credentialsMethod, credentials);
    }
}
