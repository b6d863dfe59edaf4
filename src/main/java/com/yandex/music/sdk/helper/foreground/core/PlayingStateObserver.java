/*
 * Tracks whether the player counts as playing and feeds that into PlayingStateObservable, which
 * switches the foreground service when the value flips. The initial value is read from the player
 * at construction. Only onStateChanged writes the value; the other callbacks delegate to
 * PlayerListener defaults or just null-check.
 */
package com.yandex.music.sdk.helper.foreground.core;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import music.player.listener.PlayerListener;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PlayingStateObserver implements PlayerListener {
    public final ReadWriteProperty playingState;
    /**
     * Property metadata for isPlaying, passed to setValue as the property argument that
     * afterChange null-checks.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PlayingStateObserver.class, "isPlaying", "isPlaying()Z", 0))};

    public PlayingStateObserver(ForegroundManager foregroundManager) {
        // Seeds the state from the current player, so a later first change is compared with the
        // real starting value.
        this.playingState = new PlayingStateObservable(Boolean.valueOf(foregroundManager.player.isPlaying()), foregroundManager);
    }

    @Override // music.player.listener.PlayerListener
    public void onActionsChanged(Player.PlayerActions playerActions) {
        PlayerListener.PlayerListenerDefaults.requireActions(this, playerActions);
    }

    @Override // music.player.listener.PlayerListener
    public void onError(Player.ErrorType errorType) {
        PlayerListener.PlayerListenerDefaults.requireError(this, errorType);
    }

    @Override // music.player.listener.PlayerListener
    public void onPlayableChanged(Playable playable) {
        PlayerListener.PlayerListenerDefaults.requirePlayable(this, playable);
    }

    @Override // music.player.listener.PlayerListener
    public void onPlaybackCompleted() {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override // music.player.listener.PlayerListener
    public void onProgressChanged(double d) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override // music.player.listener.PlayerListener
    public void onStateChanged(Player.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // PREPARING leaves the value untouched, so preparing between tracks neither starts nor
        // stops the foreground service.
        if (state != Player.State.PREPARING) {
            // STARTED and SUSPENDED map to true and other states to false; e.g. STARTED then
            // SUSPENDED stays true with no service change, while SUSPENDED then a state other than
            // PREPARING, STARTED or SUSPENDED gives false and setForegroundService(false).
            this.playingState.setValue(this, delegatedProperties[0], Boolean.valueOf(state == Player.State.STARTED || state == Player.State.SUSPENDED));
        }
    }

    @Override // music.player.listener.PlayerListener
    public void onVolumeChanged(float f) {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
