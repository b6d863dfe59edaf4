/*
 * Callbacks that a login-flow action dispatches to. Each action class in LoginFlowViewModel calls
 * one of them, passing the current account, permission-screen data, an error with its account, the
 * issued token, or nothing on reset.
 */
package com.yandex.passport.a.u.authresult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.network.model.PermissionsResult;
import com.yandex.passport.ui.common.EventError;

public interface ActionVisitor {
    void onAccount(@Nullable MasterAccount account);

    void onLoginResult(@NonNull PermissionsResult permissionsResult, @NonNull MasterAccount account);

    void onException(@NonNull EventError exception, @NonNull MasterAccount account);

    void onToken(@NonNull AuthResult authResult);

    void onReset();
}
