/*
 * Declares the operations a playback controller offers: the queue, repeat and shuffle state,
 * play-when-ready, moving between tracks, and track access checks reported to a
 * TrackAccessEventListener. Observers are passed to enqueue and dequeue, and controllers are also
 * Visitable.
 */
package playback.control2;

import com.yandex.music.sdk.playback.conductor.PlaybackActions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener;

import app.playback.queue.PlaybackQueue;
import app.playback4.Visitable;
import playback.control3.PlaybackObserver;

public interface PlaybackController extends Visitable {
   void checkTrackAccess(int index, boolean value, TrackAccessEventListener listener);

   void dequeue(PlaybackObserver observer);

   void enqueue(PlaybackObserver observer);

   PlaybackActions getPlaybackActions();

   PlaybackQueue getQueue();

   RepeatMode getRepeatMode();

   boolean isPlaying();

   boolean isShuffleEnabled();

   void next();

   void previous(boolean force);

   void setPlayWhenReady(boolean playWhenReady);

   void setRepeatMode(RepeatMode mode);

   void setShuffleEnabled(boolean enabled);
}
