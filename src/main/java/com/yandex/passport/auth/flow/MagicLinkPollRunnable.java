/*
 * Polls the backend on a worker thread until a magic link for a lite track is confirmed, then
 * finishes either registration or login through the router's callbacks. poll() derives a sleep
 * interval and an optional deadline from the track. It then loops: sleep, fetch the status, check
 * the deadline. The loop ends when the status flag is set, the deadline passes, the router is
 * cancelled, or a non-IO error occurs. Errors, results and the final loading=false all go through
 * the shared state of the owning DomikRouter.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Logger2;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.internal.network.model.FieldRequirements;
import com.yandex.passport.internal.network.model.LiteDataRequest;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.LiteTrack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class MagicLinkPollRunnable implements Runnable {
    public final DomikRouter owner;
    public final LiteTrack track;

    public final void poll() {
        Environment environment = this.track.requireEnvironment();
        AuthBackendClient backendClient = DomikRouter.getClientChooser(this.owner).getBackendClient(environment);
        long pollInterval;
        // A track interval of 5 seconds becomes 5000 ms; zero or negative falls back to the
        // router-wide default.
        if (this.track.getPollIntervalSeconds() > 0) {
            pollInterval = TimeUnit.SECONDS.toMillis(this.track.getPollIntervalSeconds());
        } else {
            pollInterval = DomikRouter.defaults.getPollIntervalMillis();
        }
        long now = DomikRouter.getClock(this.owner).currentTimeMillis();
        long expiresAt;
        // An expiry of 300 s read at now=1,000,000 gives a deadline of 1,300,000 ms; an expiresAt
        // of 0 means no deadline at all.
        if (this.track.getExpiresInSeconds() > 0) {
            expiresAt = TimeUnit.SECONDS.toMillis(this.track.getExpiresInSeconds()) + now;
        } else {
            expiresAt = 0L;
        }
        Logger2.log(new StringBuilder().append("pollInterval=").append(pollInterval).append(" now=").append(now)
                .append(" expiresIn=").append(expiresAt).toString());
        // Only the first error is reported; network errors keep the polling going
        boolean errorReported = false;
        // Starts with the flag unset, so the loop keeps going when the first fetch throws before
        // any status arrives.
        LiteDataRequest status = new LiteDataRequest(false, FieldRequirements.EMPTY);
        do {
            try {
                DomikRouter.getClock(this.owner).sleep(pollInterval);
                status = backendClient.getMagicLinkStatus(this.track.requireTrackId());
                long currentTime = DomikRouter.getClock(this.owner).currentTimeMillis();
                Logger2.log(new StringBuilder().append("now2=").append(currentTime).append(" (expiresIn-now2)=")
                        .append(expiresAt - currentTime).toString());
                // The deadline is checked only after a fetch returns, so an expired session still
                // costs one sleep and one request.
                if (expiresAt != 0L && currentTime > expiresAt) {
                    Logger2.log("session expired");
                    DomikRouter.getOnError(this.owner).invoke(this.track, new EventError("magic_link.expired"));
                    break;
                }
            } catch (Throwable e) {
                if (!errorReported) {
                    DomikRouter.handleError(this.owner, this.track, e);
                }
                // IO failures are retried at the same interval; any other throwable ends polling
                // with the status unchanged.
                if (!(e instanceof IOException)) {
                    break;
                }
                errorReported = true;
            }
        } while (!status.isNecessaryFlag() && !DomikRouter.isCancelled(this.owner));
        // Cancellation is checked again because the loop may have ended on a cancel rather than on
        // confirmation.
        if (status.isNecessaryFlag() && !DomikRouter.isCancelled(this.owner)) {
            try {
                if (this.track.isRegistration()) {
                    LiteTrack updatedTrack = this.track.withFieldRequirements(status.getLiteDataNecessity());
                    DomikRouter.getOnRegistration(this.owner).invoke(updatedTrack);
                } else {
                    DomikResult result = DomikRouter.getLoginHelper(this.owner).authorizeByMagicLink(this.track.requireEnvironment(), this.track.requireTrackId());
                    // The login can take time, so a cancel that arrives during it suppresses the
                    // success callback.
                    if (!DomikRouter.isCancelled(this.owner)) {
                        DomikRouter.getOnSuccess(this.owner).invoke(this.track, result);
                    }
                }
            } catch (Throwable e) {
                DomikRouter.handleError(this.owner, this.track, e);
            }
        }
        // Runs on every path, including expiry and errors, so the loading indicator always clears.
        this.owner.loading.postValue(Boolean.FALSE);
    }

    public MagicLinkPollRunnable(DomikRouter domikRouter, LiteTrack liteTrack) {
        this.owner = domikRouter;
        this.track = liteTrack;
    }

    @Override
    public void run() {
        poll();
    }
}
