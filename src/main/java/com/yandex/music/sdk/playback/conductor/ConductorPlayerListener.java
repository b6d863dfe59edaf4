/*
 * Playback callback that applies a PlaybackRequest once the player reports completion. It starts
 * or stops playback as the request asks, then seeks to the requested progress. On error it stops
 * the facade captured at construction.
 */
package com.yandex.music.sdk.playback.conductor;

import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlaybackCallback;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.requestdata.PlaybackRequest;

import app.utils.SecurityUtilsKt;

public final class ConductorPlayerListener implements PlaybackCallback {


    public final PlayerFacade2 playerFacade;
    public final PlaybackRequest request;

    public final PlaybackConductor conductor;
    public final PlaybackConductor.TrackCandidate candidate;

    public ConductorPlayerListener(PlayerFacade2 playerFacade,
            PlaybackRequest request, PlaybackConductor conductor, PlaybackConductor.TrackCandidate candidate) {
        this.playerFacade = playerFacade;
        this.request = request;
        this.conductor = conductor;
        this.candidate = candidate;
    }

    @Override
    public void onCompleted() {
        Number progressMs = this.request.getProgressMs();
        Double positionRatio = null;
        // Progress becomes a ratio of the track duration, bounded by coerceIn to 0.0..1.0. For
        // example, 30000 over a duration of 120000 gives 0.25, while 150000 gives 1.25 before the
        // bound.
        if (progressMs != null) {
            double longValue = (double) progressMs.longValue();

            double positionRatio2 = longValue / this.candidate.getTrack().getDuration();
            double coerceIn = SecurityUtilsKt.coerceIn(positionRatio2, 0.0, 1.0);
            positionRatio = Double.valueOf(coerceIn);
        }

        // This uses the conductor's current facade rather than the playerFacade field passed to
        // the constructor.
        PlayerFacade2 facade = this.conductor.getPlayerFacade();
        if (this.request.getPlay()) {
            facade.start();
        } else {
            PlayerFacade2.DefaultImpls.stopDefault(facade, false, 1, null);
        }

        // The seek runs after start or stop and is skipped when the request carries no progress.
        if (positionRatio != null) {
            double doubleValue = positionRatio.doubleValue();
            this.conductor.getPlayerFacade().setPosition(doubleValue);
        }

    }

    @Override
    public void onError(Player.ErrorType errorType) {
        PlayerFacade2.DefaultImpls.stopDefault(this.playerFacade, false, 1, null);
    }

    @Override
    public void onPrepared() {
    }
}
