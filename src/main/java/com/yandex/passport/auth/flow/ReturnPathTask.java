/*
 * Starts a magic-link sign-in for a lite track on a background thread. It builds a return URL from
 * the environment's encrypted client id, the UI language and the device id, asks the backend to
 * start the magic link for the track, and passes the possibly timing-updated track and the
 * response's required flag to onSuccess. Any Throwable goes to onError with the original track,
 * and loading is cleared afterwards in both cases.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.ClientCredentials;
import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.internal.network.model.MagicLinkResponse;
import com.yandex.passport.internal.ui.domik.LiteTrack;

import java.util.Objects;

public final class ReturnPathTask implements Runnable {
    public final ReturnPathViewModel viewModel;
    public final LiteTrack track;

    public final void execute() {
        LiteTrack liteTrack;
        try {
            Environment environment = this.track.getEnvironment();
            String deviceId = this.viewModel.analyticsHelper.getDeviceId();
            // A missing device id is sent as an empty string rather than null.
            String deviceIdOrEmpty = deviceId == null ? "" : deviceId;
            ClientCredentials credentials = this.viewModel.properties.getCredentials(environment);
            Objects.requireNonNull(credentials);
            String clientId = credentials.getEncryptedId();
            String returnUrl = this.viewModel.clientChooser.getFrontendClient(environment).buildReturnUrl(clientId, this.viewModel.contextUtils.getUiLanguage(), deviceIdOrEmpty);
            Logger2.debug("retpath: " + returnUrl);
            MagicLinkResponse response = this.viewModel.clientChooser.getBackendClient(environment).startMagicLink(this.track.getTrackId(), returnUrl);
            // Poll interval and expiry are copied into the track only when a positive interval
            // comes back; otherwise the track is passed on unchanged.
            if (response.getPollInterval() > 0) {
                liteTrack = this.track.withMagicLinkTiming(response.getPollInterval().intValue(), response.getExpiresIn().intValue());
            } else {
                liteTrack = this.track;
            }
            this.viewModel.onSuccess.invoke(liteTrack, response.isRequired());
        } catch (Throwable th) {
            this.viewModel.onError.invoke(this.track, th);
        }
        this.viewModel.loading.postValue(Boolean.FALSE);
    }

    @Override
    public void run() {
        execute();
    }

    public ReturnPathTask(ReturnPathViewModel returnPathViewModel, LiteTrack liteTrack) {
        this.viewModel = returnPathViewModel;
        this.track = liteTrack;
    }
}
