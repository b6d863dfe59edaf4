package playback.control3;

import androidx.annotation.NonNull;

import com.yandex.music.sdk.connect.domain.passive.ConnectBackendQueuePlaybackApi;
import com.yandex.music.sdk.connect.domain.passive.ConnectBackendRadioPlaybackApi;

import app.playback4.PlaybackVisitor;

import playback.control2.PlaybackController;

import radio.RadioSession;

import kotlin.Unit;

/**
 * Second-level visitor for Connect playback. It acts only when the owning SkipVisitor has play
 * set; otherwise every branch does nothing.
 */
public final class ConnectSkipCallback implements PlaybackVisitor {
    @NonNull
    public final SkipVisitor owner;

    public ConnectSkipCallback(@NonNull SkipVisitor owner) {
        this.owner = owner;
    }

    @Override
    public Object onRadioPlayback(RadioSession radioSession) {
        // Requires the session to be a ConnectBackendRadioPlaybackApi, or the cast throws.
        if (this.owner.play) {
            ((ConnectBackendRadioPlaybackApi) radioSession).skip();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onPlayback(PlaybackController playback) {
        if (this.owner.play) {
            ((ConnectBackendQueuePlaybackApi) playback).next();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onNoPlayback() {
        return Unit.INSTANCE;
    }
}
