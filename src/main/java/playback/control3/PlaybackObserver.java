/*
 * Callback contract for playback state changes. ChangeDispatcher implements it, and onQueueChanged
 * hands over a continuation to invoke after the new queue is handled.
 */
package playback.control3;

import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

import app.playback.queue.PlaybackQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PlaybackObserver {
    void onActionsChanged(PlaybackActions actions);

    void onRepeatChanged(RepeatMode mode);

    void onQueueChanged(PlaybackQueue queue, Function0<Unit> function0);

    void onNothingToPlay(boolean needSubscription);

    void onIdle();
}
