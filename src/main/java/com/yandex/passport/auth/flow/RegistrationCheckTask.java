/*
 * Works out, on a background thread, which registration step an existing master account still
 * needs. It fetches a preferred language, starts authorization with the account's master token,
 * then either reports that no registration is required, reports an error, or builds a track
 * carrying track id, state, optional name and login suggestions, and a country before calling
 * onStartSuccess. Language and country lookups fall back to local defaults; failures of the start
 * call or of login suggestions end the task through onStartError.
 */
package com.yandex.passport.auth.flow;

import android.text.TextUtils;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.model.AuthorizationStartResponse;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

import java.util.List;
import java.util.Locale;

public final class RegistrationCheckTask implements Runnable {
    public final DomikTrack track;
    public final RegistrationCheckViewModel viewModel;

    public RegistrationCheckTask(RegistrationCheckViewModel registrationCheckViewModel, DomikTrack domikTrack) {
        this.viewModel = registrationCheckViewModel;
        this.track = domikTrack;
    }

    @Override
    public final void run() {
        String language;
        DomikTrack domikTrack = this.track;
        Environment environment = domikTrack.getEnvironment();
        AuthBackendClient client = this.viewModel.clientChooser.getBackendClient(environment);
        try {
            // A failure here is only logged, and the task continues with the default language from
            // ContextUtils.
            language = client.fetchPreferredLanguage(null);
        } catch (Exception e) {
            Logger2.warn("Failed to receive suggested language", e);
            language = this.viewModel.contextUtils.getDefaultLanguage();
        }
        DomikTrack languageTrack = domikTrack.withLanguage(language);
        AuthorizationStartResponse response;
        try {
            response = client.startAuthorization(languageTrack.getMasterAccount().getMasterToken(), language);
        } catch (Exception e) {
            this.viewModel.loading.postValue(Boolean.FALSE);
            this.viewModel.onStartError.invoke(e);
            return;
        }
        // An empty state means the account needs no further registration, so the language-updated
        // track goes straight to onRegNotRequired.
        if ("".equals(response.getState())) {
            this.viewModel.onRegNotRequired.invoke(languageTrack);
            return;
        }
        // Any non-empty state outside the known set becomes an ApiErrorException, so callers get
        // one error code for unexpected states.
        if (!AuthorizationStartResponse.Companion.getKnownStates().contains(response.getState())) {
            this.viewModel.loading.postValue(Boolean.FALSE);
            this.viewModel.onStartError.invoke(new ApiErrorException("unknown_state_complete_reg"));
            return;
        }
        DomikTrack resultTrack = languageTrack.withTrackId(response.getTrackId()).withState(response.getState());
        // Login suggestions are requested only when both names are present; if either is empty the
        // track gets neither names nor suggestions.
        if (!TextUtils.isEmpty(response.getFirstName()) && !TextUtils.isEmpty(response.getLastName())) {
            try {
                List<String> list = client.fetchLoginSuggestions(response.getTrackId(), null, language, response.getFirstName(), response.getLastName());
                resultTrack = resultTrack.withName(response.getFirstName(), response.getLastName()).withLoginSuggestions(list);
            } catch (Exception e) {
                this.viewModel.loading.postValue(Boolean.FALSE);
                this.viewModel.onStartError.invoke(e);
                return;
            }
        }
        try {
            resultTrack = resultTrack.withCountry(client.fetchSuggestion(resultTrack.getTrackId()));
        } catch (Exception e) {
            Logger2.error("Error loading country suggestion", e);
            // Without a country suggestion the country of the JVM default locale is used, so the
            // track is still given a country.
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            resultTrack = resultTrack.withCountry(country);
        }
        this.viewModel.onStartSuccess.invoke(resultTrack);
        this.viewModel.loading.postValue(Boolean.FALSE);
    }
}
