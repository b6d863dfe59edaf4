/*
 * Finishes a skip request once a connect playback shows which kind of session it holds. It
 * advances only when the owning SkipVisitor's play flag is set, and does nothing when there is no
 * playback.
 */
package playback.control3;

import androidx.annotation.NonNull;

import com.yandex.music.sdk.connect.domain.passive.ConnectBackendQueuePlaybackApi;

import app.playback4.ConnectPlaybackVisitor;

import playback.control2.PlaybackController;

import radio.RadioSession;

import kotlin.Unit;

public final class ConnectSkipCallback implements ConnectPlaybackVisitor {
    @NonNull
    public final SkipVisitor owner;

    public ConnectSkipCallback(@NonNull SkipVisitor owner) {
        this.owner = owner;
    }

    @Override
    public Object onRadioPlayback(RadioSession radioSession) {
        // A radio session skips forward with next().
        if (this.owner.play) {
            radioSession.next();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onPlayback(PlaybackController playback) {
        // With play false this does nothing, whereas SkipVisitor's own radio branch pauses in that
        // case.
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
