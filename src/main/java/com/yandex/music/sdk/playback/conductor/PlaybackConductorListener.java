/*
 * Callbacks a playback conductor drives to load a queue and push actions, repeat mode, shuffle and
 * stop requests; setShuffle and onNothingPlay default to no-ops, so implementers may skip them.
 */
package com.yandex.music.sdk.playback.conductor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.playback.queue.PlaybackQueue;

public interface PlaybackConductorListener {
   void loadQueue(PlaybackQueue queue, Function0<Unit> cb);

   void setActions(PlaybackActions actions);

   void setRepeatMode(RepeatMode repeatMode);

   default void setShuffle(boolean shuffle) {
   }

   default void onNothingPlay(boolean needSubscription) {
   }

   void stopPlayback();
}
