package player.wrapper;

import android.content.Context;

import ru.yandex.video.player.BandwidthMeterFactory;

public final class BandwidthMeterFactoryImpl implements BandwidthMeterFactory {

    /**
     * This field is never assigned anything but null.
     */
    public final Long initialBitrate = null;

    // Both arguments are ignored; the initial bitrate always stays null.
    public BandwidthMeterFactoryImpl(Long bitrate, int flags) {}

    @Override
    public com.google.android.exoplayer2.upstream.BandwidthMeter create(Context context) {
        compare.g_2.f(context, "context");
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder builder = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context);
        Number bitrate = this.initialBitrate;
        if (bitrate != null) {
            builder.setInitialBitrateEstimate(bitrate.longValue());
        }
        return builder.build();
    }
}
