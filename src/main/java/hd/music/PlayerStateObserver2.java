/*
 * Forwards each observed queue state to the music fragment's handleContentState, but only while
 * the other fragment has a queue presenter.
 */
package hd.music;

import androidx.lifecycle.Observer;

import ru.syreno.domain.music.PlayerDelegate;
import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;
import ru.syreno.tv.hd.presentation.music.presenter.HdMusicPlayerPresenter;

public final class PlayerStateObserver2<T> implements Observer {
    public final HdMusicNewPlayerFragment fragment;
    public final HdMusicNewPlayerFragment musicFragment;

    public PlayerStateObserver2(final HdMusicNewPlayerFragment fragment, final HdMusicNewPlayerFragment musicFragment) {
        this.fragment = fragment;
        this.musicFragment = musicFragment;
    }

    @Override
    public final void onChanged(final Object value) {
        final HdMusicPlayerPresenter queuePresenter = this.fragment.getQueuePresenter();
        if (queuePresenter != null) {
            // The value is cast without a check, so the observer must only be registered for queue
            // states; a null value is ignored.
            final PlayerDelegate.QueueState queueState = (PlayerDelegate.QueueState)value;
            if (queueState != null) {
                this.musicFragment.handleContentState(queueState);
            }
        }
    }
}
