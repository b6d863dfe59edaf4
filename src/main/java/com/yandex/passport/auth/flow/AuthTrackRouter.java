/*
 * Decides which authentication screen to open for a track and reports the decision through one
 * callback per outcome. authorizeAsync sets loading and runs AuthorizationTask through
 * Task.executeAsync; onAuthStarted and onAuthFailure forward to applyAuthResult and reportError.
 * applyAuthResult builds an updated track from the AccountOptions lookup. It then chooses
 * registration, reports the first server error, or hands the track to routeAuthTrack, which checks
 * the available auth methods in a fixed priority order. Errors reach onError, and notifyError also
 * posts them to errorCodeEvent.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.AccountOptions;
import com.yandex.passport.internal.network.response.AccountType;
import com.yandex.passport.internal.network.response.AuthMethod;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthMethodChooser;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.hosts.Preconditions;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthTrackRouter extends BaseViewModel2 {

    public final ClientChooser clientChooser;

    public final LoginHelper loginHelper;

    public final ExperimentsSchema experimentsSchema;

    public final CommonErrors errors;

    /**
     * Each routeAuthTrack call ends in exactly one of these callbacks or in onError; notifyError
     * also goes through onError.
     */
    public final Function1<LiteTrack, kotlin.Unit> onCanAuthorizeByMagicLink;
    public final Function1<AuthTrack, kotlin.Unit> onCanAuthorizeBySms;
    public final Function1<AuthTrack, kotlin.Unit> onCanAuthorizeByPasswordInstant;
    public final Function1<AuthTrack, kotlin.Unit> onCanAuthorizeShowPassword;
    public final Function1<RegTrack, kotlin.Unit> onCanAuthorizeByLoginRestore;
    public final Function1<AuthTrack, kotlin.Unit> onCanRegister;
    public final Function1<AuthTrack, kotlin.Unit> onCanLiteRegister;
    public final Function1<AuthTrack, kotlin.Unit> onSocialAuth;
    public final Function2<AuthTrack, EventError, kotlin.Unit> onError;

    public AuthTrackRouter(ClientChooser clientChooser, LoginHelper loginHelper,
                           ExperimentsSchema experimentsSchema, CommonErrors errors,
                           Function1<? super LiteTrack, kotlin.Unit> onCanAuthorizeByMagicLink,
                           Function1<? super AuthTrack, kotlin.Unit> onCanAuthorizeBySms,
                           Function1<? super AuthTrack, kotlin.Unit> onCanAuthorizeByPasswordInstant,
                           Function1<? super AuthTrack, kotlin.Unit> onCanAuthorizeShowPassword,
                           Function1<? super RegTrack, kotlin.Unit> onCanAuthorizeByLoginRestore,
                           Function1<? super AuthTrack, kotlin.Unit> onCanRegister,
                           Function1<? super AuthTrack, kotlin.Unit> onCanLiteRegister,
                           Function1<? super AuthTrack, kotlin.Unit> onSocialAuth,
                           Function2<? super AuthTrack, ? super EventError, kotlin.Unit> onError) {
        this.clientChooser = clientChooser;
        this.loginHelper = loginHelper;
        this.experimentsSchema = experimentsSchema;
        this.errors = errors;
        // The casts drop the wildcard bounds so the fields can be invoked with the concrete track
        // types.
        this.onCanAuthorizeByMagicLink = (Function1<LiteTrack, kotlin.Unit>) onCanAuthorizeByMagicLink;
        this.onCanAuthorizeBySms = (Function1<AuthTrack, kotlin.Unit>) onCanAuthorizeBySms;
        this.onCanAuthorizeByPasswordInstant = (Function1<AuthTrack, kotlin.Unit>) onCanAuthorizeByPasswordInstant;
        this.onCanAuthorizeShowPassword = (Function1<AuthTrack, kotlin.Unit>) onCanAuthorizeShowPassword;
        this.onCanAuthorizeByLoginRestore = (Function1<RegTrack, kotlin.Unit>) onCanAuthorizeByLoginRestore;
        this.onCanRegister = (Function1<AuthTrack, kotlin.Unit>) onCanRegister;
        this.onCanLiteRegister = (Function1<AuthTrack, kotlin.Unit>) onCanLiteRegister;
        this.onSocialAuth = (Function1<AuthTrack, kotlin.Unit>) onSocialAuth;
        this.onError = (Function2<AuthTrack, EventError, kotlin.Unit>) onError;
    }

    /**
     * Branch order is the priority. A known email with password goes straight to password entry.
     * Any password or OTP method, or magic link together with SMS, shows the password screen. A
     * lite account with a login and no methods goes to restore. After that come magic link alone,
     * SMS alone, a social method from choose(), and finally errors. For example, methods
     * {MAGIC_LINK, SMS_CODE} hit the second branch, not the magic-link one.
     */
    public void routeAuthTrack(AuthTrack authTrack) {
        final AuthMethodChooser authMethodChooser = new AuthMethodChooser(authTrack, experimentsSchema);

        if (authTrack.getEmail() != null && authMethodChooser.hasMethod(AuthMethod.PASSWORD)) {
            // если в треке уже есть емейл - сразу ведем авторизовываться
            onCanAuthorizeByPasswordInstant.invoke(authTrack);
            return;
        } else if (authMethodChooser.hasMethod(AuthMethod.PASSWORD) || authMethodChooser.hasMethod(AuthMethod.OTP)
                || (authMethodChooser.hasMethod(AuthMethod.MAGIC_LINK) && authMethodChooser.hasMethod(AuthMethod.SMS_CODE))) {
            onCanAuthorizeShowPassword.invoke(authTrack);
            return;
        } else if (authTrack.getLogin() != null && authMethodChooser.hasNoAuthMethods()
                && authTrack.getAccountType() == AccountType.LITE) {
            // Restore starts from a fresh registration track of type NEOPHONISH_RESTORE with the
            // login cleared.
            onCanAuthorizeByLoginRestore.invoke(RegTrack.Companion.create(authTrack, RegTrack.RegTrackType.NEOPHONISH_RESTORE)
                    .withLogin(null));
        } else if (authMethodChooser.hasMethod(AuthMethod.MAGIC_LINK)) {
            // Magic link needs a LiteTrack, so the auth track is converted before the callback.
            onCanAuthorizeByMagicLink.invoke(LiteTrack.Companion.create(authTrack));
        } else if (authMethodChooser.hasMethod(AuthMethod.SMS_CODE)) {
            onCanAuthorizeBySms.invoke(authTrack);
        } else if (authMethodChooser.choose() != null) {
            // возможность авторизовать соцсеть
            onSocialAuth.invoke(authTrack);
        } else if (authMethodChooser.hasNoAuthMethods()) {
            // Only a lite account whose track has no login reaches the lite branch here, because a
            // lite account with a login and no methods was already sent to restore above.
            if (authTrack.getAccountType() == AccountType.LITE) {
                notifyError(authTrack, "lite overheat email");
            } else {
                notifyError(authTrack, "no auth methods");
            }
        } else {
            // Reached when methods exist but none of the checks above match; unlike notifyError,
            // this does not post to errorCodeEvent.
            onError.invoke(authTrack, new EventError("unknown error"));
        }
    }

    /**
     * Copies the lookup result into a new track before deciding, so every callback below sees the
     * updated track. A result that can register goes to registration, a result with errors reports
     * the first one, and anything else is routed again.
     */
    public void applyAuthResult(AuthTrack authTrack, AccountOptions result) {
        // A missing method list becomes an empty one, so withCapabilities never receives null.
        final List capabilities = result.getAuthMethods() == null ?
                EmptyList.INSTANCE :
                result.getAuthMethods();

        // Capabilities and account type are replaced from the result, so routeAuthTrack below sees
        // the server's methods rather than the old ones.
        AuthTrack newTrack = authTrack.withTrackId(Preconditions.checkNotNull(result.getTrackId()))
                .withCapabilities(capabilities)
                .withAccountType(result.getAccountType());

        if (result.getMaskedLogin() != null) {
            newTrack = newTrack.withEmail(result.getMaskedLogin());
        }
        if (result.getMaskedEmail() != null) {
            newTrack = newTrack.withAvatarUrl(result.getMaskedEmail());
        }
        if (result.getSecurePhoneNumber() != null) {
            newTrack = newTrack.withLanguage(result.getSecurePhoneNumber());
        }
        if (result.getPhoneNumber() != null) {
            newTrack = newTrack.withDisplayName(result.getPhoneNumber());
        }

        // Registration takes precedence over method routing: when canRegister is true, the errors
        // and methods in the result are not examined.
        if (result.canRegister()) {
            if (result.getPhoneNumber() != null) {
                newTrack = newTrack.copyWithoutPersistent();
            }

            // Lite registration needs all three conditions: a lite account, a phonish-only filter
            // and the experiment switched on. If any one is false, the flow falls back to
            // onCanRegister.
            if (newTrack.getAccountType() == AccountType.LITE
                    && newTrack.getProperties().getFilter().getOnlyPhonish()
                    && experimentsSchema.isLiteRegistrationEnabled()) {
                onCanLiteRegister.invoke(newTrack);
            } else {
                onCanRegister.invoke(newTrack);
            }
        } else {
            // Only the first error code is reported; an empty list counts the same as no list and
            // leads to routing the track.
            if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                notifyError(newTrack, result.getErrors().get(0));
            } else {
                routeAuthTrack(newTrack);
            }
        }
    }

    /**
     * The error is both posted to errorCodeEvent and passed to onError with the track, so
     * observers and the callback each see it.
     */
    public void notifyError(AuthTrack authTrack, String errorCode) {
        EventError error = new EventError(errorCode);
        errorCodeEvent.postValue(error);
        onError.invoke(authTrack, error);
    }

    public void authorize(AuthTrack authTrack) {
        authorizeAsync(authTrack, null);
    }

    public void authorizeAsync(AuthTrack authTrack, String uiLanguage) {
        // Loading is set before the task is queued; this method itself never clears it.
        loading.postValue(true);

        addCanceller(Task.executeAsync(new AuthorizationTask(this, authTrack, uiLanguage)));
    }

    public void reportError(AuthTrack authTrack, Throwable throwable) {
        // Unlike notifyError, errors from exceptions go only to onError and are not posted to
        // errorCodeEvent.
        final EventError error = errors.exceptionToErrorCode(throwable);
        onError.invoke(authTrack, error);
    }

    /**
     * The ends of {@link AuthorizationTask}: the lookup's result is applied to the track, a failure
     * is reported.
     */
    public static void onAuthStarted(AuthTrackRouter router, AuthTrack authTrack, AccountOptions result) {
        router.applyAuthResult(authTrack, result);
    }

    public static void onAuthFailure(AuthTrackRouter router, AuthTrack authTrack, Exception e) {
        router.reportError(authTrack, e);
    }
}
