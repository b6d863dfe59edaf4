/*
 * Chooses which social view model to create for a social configuration and leaves the concrete
 * classes to subclasses through abstract methods. When native is allowed,
 * createActionWithNativeFallback asks NativeSocialHelper for a native intent and, if it gets one,
 * picks a native-intent variant by provider ordinal. Otherwise createDefaultAction picks by
 * provider ordinal and the configuration's native flag. Provider ordinals that neither switch
 * handles throw IllegalStateException. All fields are set once in the constructor and read by
 * subclasses to build their actions.
 */
package com.yandex.passport.a.u.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.Checks;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.SocialConfiguration;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.a.u.l.loginmethods.BaseLoginViewModel;
import com.yandex.passport.internal.social.NativeSocialHelper;

public abstract class BaseSocialBindingFactory {

    @NonNull
    public final Context context;
    /**
     * When false, the native intent lookup is skipped and the default action is created directly.
     */
    public final boolean nativeAllowed;

    /**
     * Login properties passed as the first constructor argument to each created action.
     */
    @NonNull
    public final LoginProperties environment;

    /**
     * Social configuration; its provider ordinal and native flag drive both switches.
     */
    @NonNull
    public final SocialConfiguration loginProperties;

    @NonNull
    public final ClientChooser urlBuilder;

    /**
     * Optional bundle passed through unchanged to each created action.
     */
    @Nullable
    public final Bundle errorSubject;
    /**
     * Read only to find a login for the native intent; it may be null.
     */
    @Nullable
    public final MasterAccount currentAccount;

    public BaseSocialBindingFactory(
        @NonNull LoginProperties environment,
        @NonNull SocialConfiguration loginProperties,
        @NonNull ClientChooser urlBuilder,
        @NonNull Context context,
        boolean nativeAllowed,
        @Nullable MasterAccount currentAccount,
        @Nullable Bundle errorSubject) {
        this.environment = environment;
        this.loginProperties = loginProperties;
        this.urlBuilder = urlBuilder;
        this.context = context;
        this.nativeAllowed = nativeAllowed;
        this.currentAccount = currentAccount;
        this.errorSubject = errorSubject;
    }

    /**
     * Uses the native social flow when it is allowed and available, otherwise the default one.
     */
    @CheckResult
    @NonNull
    public BaseLoginViewModel createActionWithNativeFallback() {
        if (nativeAllowed) {

            // only accounts of type 12 pass their login to the native flow
            String login = null;
            if (currentAccount != null && (currentAccount.getAccountType() == 12)) {
                login = currentAccount.getDisplayLogin();
            }

            // The login may still be null here. A null intent back means native sign-in cannot be
            // used, and control falls through to the default action.
            Intent nativeSocialIntent = NativeSocialHelper.createNativeIntent(
                    context,
                    loginProperties,
                    login);

            if (nativeSocialIntent != null) {
                return createNativeAction(nativeSocialIntent);
            }
        }
        return createDefaultAction();
    }

    @CheckResult
    @NonNull
    public final BaseLoginViewModel createNativeAction(@NonNull Intent nativeSocialIntent) {
        // Example: provider ordinal 0 goes to createNativeActionForType0 with the intent and 1 to
        // createNativeActionForType1. Ordinal 2 or any other value throws with the provider in the
        // message, so no native intent is used for it.
        switch (loginProperties.getProvider().ordinal()) {
            case 0: {
                return createNativeActionForType0(nativeSocialIntent);
            }
            case 1: {
                return createNativeActionForType1(nativeSocialIntent);
            }
            default: {
                throw new IllegalStateException(
                        Checks.startBuilder("Native auth for type ")
                                .append(loginProperties.getProvider())
                                .append(" not supported")
                                .toString());
            }
        }
    }

    @NonNull
    public abstract BaseLoginViewModel createNativeActionForType1(@NonNull Intent nativeSocialIntent);

    @CheckResult
    @NonNull
    public final BaseLoginViewModel createDefaultAction() {
        // Example: ordinal 1 with isNative() true gives createType1NativeAction, and false gives
        // createType1WebAction; ordinal 2 ignores the native flag; any other ordinal throws.
        switch (loginProperties.getProvider().ordinal()) {
            case 0: {
                if (loginProperties.isNative()) {
                    return createType0NativeAction();
                } else {
                    return createType0WebAction();
                }
            }
            case 1: {
                if (loginProperties.isNative()) {
                    return createType1NativeAction();
                } else {
                    return createType1WebAction();
                }
            }
            case 2: {
                return createType2Action();
            }
            default: {
                throw new IllegalStateException("Unknown social provider");
            }
        }
    }


    @NonNull
    public abstract BaseLoginViewModel createType1NativeAction();

    @NonNull
    public abstract BaseLoginViewModel createNativeActionForType0(@NonNull Intent nativeSocialIntent);

    @NonNull
    public abstract BaseLoginViewModel createType0NativeAction();

    @NonNull
    public abstract BaseLoginViewModel createType2Action();

    @NonNull
    public abstract BaseLoginViewModel createType0WebAction();

    @NonNull
    public abstract BaseLoginViewModel createType1WebAction();
}
