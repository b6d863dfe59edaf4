/*
 * Turns each playback observer callback, except the idle one, into a PlaybackChange value and
 * hands it to a single listener function. The consumer then handles one sealed type instead of
 * separate callbacks.
 */
package playback.control3;

import androidx.annotation.NonNull;

import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

import app.playback.queue.PlaybackQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChangeDispatcher implements PlaybackObserver {
    public final Function1<? super PlaybackChange, Unit> listener;
    public final Playback playback;

    public ChangeDispatcher(Function1<? super PlaybackChange, Unit> listener, Playback playback) {
        this.listener = listener;
        this.playback = playback;
    }

    @Override
    public void onActionsChanged(@NonNull PlaybackActions actions) {
        this.listener.invoke(new PlaybackChange.ActionsChange(actions));
    }

    @Override
    public void onRepeatChanged(@NonNull RepeatMode mode) {
        this.listener.invoke(new PlaybackChange.RepeatChange(mode));
    }

    @Override
    public void onQueueChanged(@NonNull PlaybackQueue queue, Function0<Unit> function0) {
        // The shuffle flag does not come with the callback; it is read from the held playback when
        // the callback fires. The continuation passed in runs only after the listener has
        // returned.
        this.listener.invoke(new PlaybackChange.QueueChange(queue, this.playback.isShuffleEnabled()));
        function0.invoke();
    }

    @Override
    public void onNothingToPlay(boolean needSubscription) {
        this.listener.invoke(new PlaybackChange.NothingToPlay(needSubscription));
    }

    @Override
    public void onIdle() {}
}
