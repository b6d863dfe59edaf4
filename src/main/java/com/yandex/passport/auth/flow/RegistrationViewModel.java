/*
 * Starts phone registration. It obtains a track id and a language if the track lacks them, picks a
 * confirmation method and asks the backend to send a code. It then tells a RegistrationCallback
 * whether the phone is already confirmed or a flash call or SMS was sent. startRegistration sets
 * loading and runs processRegistration through Task.executeAsync. A JSONException, IOException or
 * ApiErrorException goes to processRegistrationError, while a server refusal without an exception
 * is posted to errorCodeEvent directly.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.model.AccountOptions;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.parcel.ConfirmMethod;
import com.yandex.passport.internal.parcel.PhoneNumberValidationResult;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.RegTrack;

import java.io.IOException;

import org.json.JSONException;

/**
 * Holds no per-request state in its own fields; each startRegistration works from the track passed
 * in, with only the inherited loading and error events shared between calls.
 */
public class RegistrationViewModel extends BaseViewModel2 {

    @NonNull
    public final ClientChooser clientChooser;

    @NonNull
    public final LoginHelper loginHelper;

    @NonNull
    public final CommonErrors errors;

    @NonNull
    public final RegistrationCallback callback;

    @NonNull
    public final ExperimentsSchema experimentsSchema;

    public RegistrationViewModel(@NonNull ClientChooser clientChooser,
                                 @NonNull LoginHelper loginHelper,
                                 @NonNull CommonErrors errors,
                                 @NonNull RegistrationCallback callback,
                                 @NonNull ExperimentsSchema experimentsSchema) {
        this.clientChooser = clientChooser;
        this.loginHelper = loginHelper;
        this.errors = errors;
        this.callback = callback;
        this.experimentsSchema = experimentsSchema;
    }

    /**
     * Each return path, and each caught exception through processRegistrationError, posts loading
     * false.
     */
    private void processRegistration(RegTrack registrationTrack, String enteredPhone) {
        final Environment environment = registrationTrack.requireEnvironment();
        final AuthBackendClient backendClient = clientChooser.getBackend(environment);

        try {
            @Nullable String trackId = registrationTrack.getTrackId();

            // A language already on the track is kept; only when it is absent is the backend
            // asked, using the possibly null track id.
            @Nullable String preferredLanguage =
                    registrationTrack.getPreferredLanguage() != null
                            ? registrationTrack.getPreferredLanguage()
                            : backendClient.fetchPreferredLanguage(trackId);

            // Without a track id, the phone is registered first to obtain one; a track that
            // already has an id skips this step.
            if (trackId == null) {
                AccountOptions accountOptions = loginHelper.registerPhone(
                        environment,
                        enteredPhone,
                        true,
                        true,
                        preferredLanguage,
                        registrationTrack.getProperties().getApplicationPackageName(),
                        registrationTrack.getProperties().getSource(),
                        null
                );

                // When registration is refused, the first server error, or "unknown error" if
                // there is none, is posted and the flow stops before any code is sent.
                if (accountOptions.canRegister()) {
                    trackId = accountOptions.getTrackId();
                } else {
                    if (accountOptions.getErrors() != null && !accountOptions.getErrors().isEmpty()) {
                        errorCodeEvent.postValue(new EventError(accountOptions.getErrors().get(0)));
                    } else {
                        errorCodeEvent.postValue(new EventError("unknown error"));
                    }

                    loading.postValue(false);
                    return;
                }

                if (!accountOptions.canRegister()) {
                    Logger2.logError(new RuntimeException("Can't register"));

                    errorCodeEvent.postValue(new EventError("unknown error"));
                    loading.postValue(false);
                    return;
                }

                // A result that allows registration but carries no track id is logged and stops
                // the flow with "unknown error".
                if (trackId == null) {
                    Logger2.logError(new RuntimeException("track_id null"));

                    errorCodeEvent.postValue(new EventError("unknown error"));
                    loading.postValue(false);
                    return;
                }
            }

            // формируем всю необходимую информацию для регистрации и подтверждения телефона
            ConfirmMethod method;
            String phoneNumber;
            // A confirm method already on the track is reused together with the track's validated
            // phone, and the phone check request is skipped.
            @Nullable ConfirmMethod confirmMethod = registrationTrack.getConfirmMethod();

            if (confirmMethod != null) {
                method = confirmMethod;
                phoneNumber = registrationTrack.getValidatedPhone();
            } else {
                // Otherwise the backend validates the entered phone and returns its formatted
                // form, and the code is sent to that form.
                PhoneNumberValidationResult result = clientChooser.getBackend(environment).requestPhoneConfirmation(trackId, enteredPhone);
                // Flash call is chosen only when this client allows it and the server says the
                // number supports it. For example, validForFlashCall true combined with a phonish
                // filter still gives BY_SMS.
                method = shouldRequestFlashCall(registrationTrack) && result.getValidForFlashCall() ? ConfirmMethod.BY_FLASH_CALL : ConfirmMethod.BY_SMS;
                phoneNumber = result.getFormattedPhoneNumber();
            }

            PhoneConfirmationResult phoneConfirmationResult;
            try {
                phoneConfirmationResult = backendClient.sendConfirmationCode(trackId, phoneNumber, preferredLanguage, null, method, false);
            } catch (ApiErrorException e) {
                // Only a failed flash call is retried, once, by SMS; a failed SMS attempt, or a
                // failed retry, propagates to the outer catch.
                if (method != ConfirmMethod.BY_FLASH_CALL) {
                    throw e; //flash-call is optional, we can send sms in case on failure
                }
                // method is updated before the retry, so the returned track and the callback
                // choice reflect SMS.
                method = ConfirmMethod.BY_SMS;
                phoneConfirmationResult = backendClient.sendConfirmationCode(trackId, phoneNumber, preferredLanguage, null, method, false);
            }

            loading.postValue(false);
            // The new track carries the track id, the phone number actually used, the language and
            // the final method settled by this request.
            RegTrack newTrack = registrationTrack
                    .withTrackId(trackId)
                    .withPhoneNumber(phoneNumber)
                    .withLanguage(preferredLanguage)
                    .withConfirmMethod(method);

            if (phoneConfirmationResult.isAlreadyConfirmed()) {
                // телефон каким-то образом уже подтвержден
                callback.onSuccess(newTrack);
            } else {
                if (method == ConfirmMethod.BY_FLASH_CALL) {
                    callback.onFlashCallSent(newTrack, phoneConfirmationResult);
                } else {
                    callback.onSmsSent(newTrack, phoneConfirmationResult);
                }
            }

            loading.postValue(false);
        } catch (JSONException | IOException | ApiErrorException e) {
            processRegistrationError(registrationTrack.withPhoneNumber(enteredPhone), e);
        }
    }

    public void startRegistration(@NonNull RegTrack registrationTrack, @NonNull String enteredPhone) {
        loading.postValue(true);

        // The lambda captures both arguments, and all network work is in processRegistration,
        // which runs inside the task.
        AvatarSubscription task = Task.executeAsync(() -> processRegistration(registrationTrack, enteredPhone));

        addCanceller(task);
    }

    public void processRegistrationError(@NonNull RegTrack registrationTrack, @NonNull Throwable e) {
        Logger2.logError("processRegistrationError", e);
        loading.postValue(false);
        errorCodeEvent.postValue(errors.exceptionToErrorCode(e));
    }

    /**
     * Any phonish case turns flash calls off: the filter is phonish-only, the filter includes
     * phonish, or the track's account is phonish. For example, includePhonish true gives false
     * whatever the experiment says. Otherwise the experiment decides.
     */
    public boolean shouldRequestFlashCall(@NonNull RegTrack track) {
        // A null master account counts as not phonish.
        final boolean isRegistrationByPhonish = track.getMasterAccount() != null && track.getMasterAccount().isPhonish();
        final boolean isFilterPhonish = track.getProperties().getFilter().getOnlyPhonish()
                || track.getProperties().getFilter().getIncludePhonish()
                || isRegistrationByPhonish;

        return !isFilterPhonish && experimentsSchema.isFlashCallEnabled();
    }

    /**
     * Exactly one of these is called per completed processRegistration: onSuccess when the phone
     * is already confirmed, otherwise the callback matching the final confirm method.
     */
    public interface RegistrationCallback {
        /**
         * телефон выбранный клиентом уже подтвержден
         *
         * @param registrationTrack трек регистрации
         */
        void onSuccess(@NonNull RegTrack registrationTrack);

        /**
         * телефон выбранный клиентом не подтвержден,
         * подтверждение запрошено звонком
         *
         * @param registrationTrack       трек регистрации
         * @param phoneConfirmationResult результат запроса подтверждения
         */
        void onFlashCallSent(@NonNull RegTrack registrationTrack,
                             @NonNull PhoneConfirmationResult phoneConfirmationResult);

        /**
         * телефон выбранный клиентом не подтвержден
         * и дается время на ввод кода, пришедшего по sms
         *
         * @param registrationTrack       трек регистрации
         * @param phoneConfirmationResult информация по дальнейшей отправке СМС
         */
        void onSmsSent(@NonNull RegTrack registrationTrack,
                       @NonNull PhoneConfirmationResult phoneConfirmationResult);
    }
}
