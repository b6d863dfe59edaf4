/*
 * Callback that receives the auth track and the master account at the end of a SAML SSO login.
 */
package com.yandex.passport.auth.failure;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.ui.domik.AuthTrack;

public interface SamlSsoAuthListener {
    void onSamlSsoResult(AuthTrack authTrack, MasterAccount masterAccount);
}
