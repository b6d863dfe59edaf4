/*
 * Turns player listener callbacks into PlayerEvent values and passes each one to a single
 * function, so a consumer handles every notification through one sealed type. Most callbacks wrap
 * their arguments unchanged. The state callback also reads the player's current playing flag, and
 * the progress callback builds a position from the ratio and the player's durations.
 */
package com.yandex.music.sdk.playerfacade;

import app.div.MusicUtils;

import app.position.PlayerPosition;

import app.visitor.Visitable;

import kotlin.Unit;

import com.yandex.music.sdk.player.Player;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventForwarder implements PlayerListener {

    /**
     * Receives every event this forwarder builds; its return value is ignored.
     */
    public final Function1<PlayerEvent, Unit> listener;
    public final PlayerFacade2 player;

    public EventForwarder(Function1<? super PlayerEvent, Unit> listener, PlayerFacade2 player) {
        // The unchecked cast only narrows the wildcard, since a function that takes a supertype of
        // PlayerEvent also takes PlayerEvent.
        this.listener = (Function1<PlayerEvent, Unit>) listener;
        this.player = player;
    }

    @Override
    public void onStateChanged(PlayerFacadeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // playWhenReady comes from isPlaying() at the moment of the callback, not from anything
        // the caller passed.
        this.listener.invoke(new PlayerEvent.StateEvent(state, this.player.isPlaying()));
    }

    @Override
    public void onActionsChanged(PlayerActions actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.listener.invoke(new PlayerEvent.ActionsEvent(actions));
    }

    @Override
    public void onPlayableChanged(Visitable playable, boolean interactive) {
        Intrinsics.checkNotNullParameter(playable, "playable");
        this.listener.invoke(new PlayerEvent.PlayableEvent(playable, interactive));
    }

    @Override
    public void onError(Player.ErrorType errorType) {
        Intrinsics.checkNotNullParameter(errorType, "error");
        this.listener.invoke(new PlayerEvent.ErrorEvent(errorType));
    }

    @Override
    public void onProgress(double ratio, boolean bySeek) {
        Long trackDurationMs = MusicUtils.getTrackDurationMs(this.player);
        // Without a known track duration no position can be built, so the progress update is
        // dropped and the listener hears nothing.
        if (trackDurationMs == null) {
            return;
        }
        this.listener.invoke(new PlayerEvent.ProgressEvent(PlayerPosition.fromRatio(ratio, trackDurationMs.longValue(), this.player.getDuration()), bySeek));
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.listener.invoke(new PlayerEvent.VolumeEvent(volume));
    }

    @Override
    public void onIdle() {
        this.listener.invoke(PlayerEvent.EmptyEvent.INSTANCE);
    }
}
