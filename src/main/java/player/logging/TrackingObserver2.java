/*
 * Extends the player analytics observer with a tracking switch and re-declares the five decoder
 * and input-format callbacks that DecoderTracker implements.
 */
package player.logging;

import ru.yandex.video.data.MediaCodecReuseLog;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.player.DecoderCounter;
import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.tracks.TrackFormat;
import ru.yandex.video.player.tracks.TrackType;

public interface TrackingObserver2 extends PlayerAnalyticsObserver {

    /**
     * DecoderTracker stores the flag and passes it into each decoder event it builds afterwards.
     */
    void setTrackingEnabled(boolean enabled);

    @Override
    void onAudioDecoderEnabled(DecoderCounter decoderCounter);

    @Override
    void onAudioInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog);

    @Override
    void onDecoderInitialized(TrackType trackType, String decoderName, MediaCodecSelectorLog mediaCodecSelectorLog);

    @Override
    void onVideoDecoderEnabled(DecoderCounter decoderCounter);

    @Override
    void onVideoInputFormatChanged(TrackFormat trackFormat, MediaCodecReuseLog mediaCodecReuseLog);
}
