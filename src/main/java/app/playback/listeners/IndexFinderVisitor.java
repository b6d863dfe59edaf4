/*
 * Finds where a given track sits in a local playback's queue. Radio and connect playbacks answer
 * null. PlaybackSwitchTracker uses the result to compare queue positions across playable changes.
 */
package app.playback.listeners;

import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueManager;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackVisitor;
import playback2.BaseTrack;

import java.util.List;

public final class IndexFinderVisitor implements PlaybackVisitor {
    public final BaseTrack track;

    public IndexFinderVisitor(BaseTrack track) {
        this.track = track;
    }

    @Override
    public Object visitRadio(Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return null;
    }

    @Override
    public Object visitConnect(ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return null;
    }

    @Override
    public Object visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        PlaybackQueue queue = playback.getQueue();
        if (queue == null) return null;
        // The queue must be a QueueManager.Queue, since it is cast to reach its tracks list.
        QueueManager.Queue q = (QueueManager.Queue) queue;
        List<BaseTrack> trackList = q.tracks;
        // indexOf compares with equals and returns the first match. An absent track gives -1,
        // boxed as an Integer rather than null.
        return trackList == null ? null : trackList.indexOf(this.track);
    }
}
