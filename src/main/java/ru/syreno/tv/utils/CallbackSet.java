/*
 * Holds the set of ActivityCallbacks, built once from the music callbacks, that
 * ActivityCallbacksDispatcher iterates on each lifecycle event.
 */
package ru.syreno.tv.utils;

import java.util.Set;

import app.music.content.MusicConnectActivityCallbacks;
import player2.ActivityCallbacks;

public final class CallbackSet {
    public final Set<ActivityCallbacks> callbacks;

    public CallbackSet(MusicConnectActivityCallbacks musicCallbacks) {
        this.callbacks = wj.a_2.E(musicCallbacks);
    }
}
