/*
 * Supplies the actions for binding a social profile to a mailish account. For provider ordinal 0
 * it builds MailishNativeAction from a native intent, NativeSocialBindingAction when the
 * configuration's native flag is set, or BindSocialWebMethod otherwise. Each action gets the same
 * login properties, configuration, reporter, account and bundle. Every other factory method throws
 * IllegalStateException, so an unsupported provider fails when the action is created, not partway
 * through a flow.
 */
package com.yandex.passport.a.u.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.a.u.l.loginmethods.BaseLoginViewModel;
import com.yandex.passport.a.u.l.loginmethods.BindSocialWebMethod;
import com.yandex.passport.account.ui.social.loginmethods.MailishNativeAction;
import com.yandex.passport.a.u.l.loginmethods.NativeSocialBindingAction;

/**
 * Social binding factory for mailish accounts; only the first provider is supported.
 */
public class MailishSocialBindingFactory extends BaseSocialBindingFactory {

    /**
     * Reporter handed to each action this factory creates.
     */
    @NonNull
    public final SocialReporter authStore;
    /**
     * Account the social profile is bound to; passed to each created action.
     */
    @NonNull
    public final MasterAccount account;

    public MailishSocialBindingFactory(
        @NonNull LoginProperties environment,
        @NonNull SocialConfiguration loginProperties,
        @NonNull ClientChooser urlBuilder,
        @NonNull SocialReporter authStore,
        @NonNull Context context,
        boolean nativeAllowed,
        @NonNull MasterAccount account,
        @Nullable Bundle errorSubject) {
        // Passes null as currentAccount, so the base factory never has a login to give the native
        // intent; the account is kept in this class's own field instead.
        super(environment, loginProperties, urlBuilder, context, nativeAllowed, null, errorSubject);
        this.authStore = authStore;
        this.account = account;
    }

    @NonNull
    @Override
    public BaseLoginViewModel createNativeActionForType0(@NonNull Intent intent) {
        return new MailishNativeAction(intent, environment, loginProperties, authStore,
                                       account, errorSubject);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType0NativeAction() {
        return new NativeSocialBindingAction(environment, loginProperties, urlBuilder, authStore,
                                        account, errorSubject);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType0WebAction() {
        return new BindSocialWebMethod(environment, loginProperties, authStore, account,
                     errorSubject);
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType1NativeAction() {
        // Reached when createDefaultAction sees provider ordinal 1 with the native flag set; it
        // throws so that no action is produced for that provider.
        throw new IllegalStateException("Mailish accounts can't be used in social binding");
    }

    @NonNull
    @Override
    public BaseLoginViewModel createType1WebAction() {
        // Reached for provider ordinal 1 without the native flag; it throws for the same reason.
        throw new IllegalStateException("Mailish accounts can't be used in social binding");
    }


    @NonNull
    @Override
    public BaseLoginViewModel createType2Action() {
        // Reached for provider ordinal 2 whatever the native flag is.
        throw new IllegalStateException("Mailish accounts can't be used in social binding");
    }

    @NonNull
    @Override
    public BaseLoginViewModel createNativeActionForType1(@NonNull Intent nativeIntent) {
        // Reached from createNativeAction for ordinal 1 after a native intent was found, so this
        // path also throws instead of dropping back to the default action.
        throw new IllegalStateException("Mailish accounts can't be used in social binding");
    }
}
