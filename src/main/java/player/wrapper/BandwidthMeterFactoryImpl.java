/*
 * Builds a DefaultBandwidthMeter for a Context, seeding its initial bitrate estimate when one was
 * given.
 */
package player.wrapper;

import android.content.Context;

import ru.yandex.video.player.BandwidthMeterFactory;

public final class BandwidthMeterFactoryImpl implements BandwidthMeterFactory {

    /**
     * The initial bitrate estimate, or null to keep the meter's default.
     */
    public final Long initialBitrate;

    // The flags argument is ignored.
    public BandwidthMeterFactoryImpl(Long bitrate, int flags) {
        this.initialBitrate = bitrate;
    }

    @Override
    public com.google.android.exoplayer2.upstream.BandwidthMeter create(Context context) {
        // A null context fails here, before any builder is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder builder = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(context);
        Number bitrate = this.initialBitrate;
        if (bitrate != null) {
            // longValue unboxes the stored Long, so 500000 reaches the builder as 500000L. When
            // the field is null, the builder's own starting estimate stays.
            builder.setInitialBitrateEstimate(bitrate.longValue());
        }
        // Each create call returns a new meter; meters made by one factory share nothing but the
        // initial value.
        return builder.build();
    }
}
