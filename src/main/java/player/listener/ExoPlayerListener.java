package player.listener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;

import playback.CueListener;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards player events to its host. Cues go to the host's cueListener and the video size goes to
 * playerCallback; every other callback keeps Player.Listener's default, which does nothing.
 */
public final class ExoPlayerListener implements Player.Listener {

    public final ExoPlayerObserver host;

    public ExoPlayerListener(ExoPlayerObserver host) {
        this.host = host;
    }

    @Override
    public void onCues(List<Cue> cues) {
        CueListener cueListener;
        Intrinsics.checkNotNullParameter(cues, "cues");
        // cueListener is optional on the host; when it is null, cues are dropped.
        cueListener = this.host.cueListener;
        if (cueListener != null) {
            cueListener.onCues(cues);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Only this overload reaches PlayerCallback; the four-argument one keeps its default.
        this.host.playerCallback.onVideoSizeReceived(new Pair<>(Integer.valueOf(videoSize.width), Integer.valueOf(videoSize.height)));
    }
}
