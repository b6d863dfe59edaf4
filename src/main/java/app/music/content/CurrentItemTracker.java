/*
 * Watches content events and changes a player delegate's queue state when an event concerns the
 * queue id it last recorded. The starting id is read from the content control at construction, and
 * queue changes replace it. Track changes for that same id hide the queue, and radio changes for
 * it set the queue to loading.
 */
package app.music.content;

import control.ContentListener;
import app.playback2.PlaybackId2;
import app.state.AppComponents;

import java.util.Objects;

import ru.syreno.domain.music.PlayerDelegate;

public final class CurrentItemTracker implements ContentListener {

    public final AppComponents appComponents;

    public final PlayerDelegate delegate;

    public PlaybackId2 currentId;

    public CurrentItemTracker(AppComponents appComponents, PlayerDelegate playerDelegate) {
        this.appComponents = appComponents;
        this.delegate = playerDelegate;
        this.currentId = appComponents.getContentControl().getQueue();
    }

    @Override // control.ContentListener
    public void onTrackChanged(PlaybackId2 playbackId2) {
        // Objects.equals treats two null ids as equal, so a null recorded id matches a null event
        // id.
        if (Objects.equals(this.currentId, playbackId2)) {
            this.delegate.queueState.setValue(PlayerDelegate.QueueState.Hidden.INSTANCE);
        }
    }

    @Override // control.ContentListener
    public void onQueueChanged(PlaybackId2 playbackId2) {
        this.currentId = playbackId2;
    }

    @Override // control.ContentListener
    public void onRadioChanged(PlaybackId2 playbackId2) {
        if (Objects.equals(this.currentId, playbackId2)) {
            this.delegate.queueState.setValue(PlayerDelegate.QueueState.Unavailable.Loading.INSTANCE);
        }
    }
}
