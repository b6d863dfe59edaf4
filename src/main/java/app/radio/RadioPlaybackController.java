package app.radio;

import com.yandex.music.sdk.playaudio.PlayAudioReporter;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared state for RadioPlaybackListener, which reads and flips active and trackStarted as player
 * events arrive.
 */
public final class RadioPlaybackController {
    // Whether play-audio reporting runs for the current track.
    public boolean active;
    /**
     * Each controller builds exactly one listener bound to itself.
     */
    public final RadioPlaybackListener listener = new RadioPlaybackListener(this);
    public final PlayAudioReporter reporter;
    public final PlayerFacade2 playerFacade;
    // Whether the start of the current track has been reported.
    public boolean trackStarted;

    public RadioPlaybackController(PlayerFacade2 playerFacade, PlayAudioReporter reporter) {
        Intrinsics.checkNotNullParameter(playerFacade, "playerFacade");
        Intrinsics.checkNotNullParameter(reporter, "reporter");
        this.playerFacade = playerFacade;
        this.reporter = reporter;
    }
}
