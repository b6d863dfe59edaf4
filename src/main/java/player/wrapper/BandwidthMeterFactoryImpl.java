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
    public u2.d_2 create(Context context) {
        nl.g_2.f(context, "context");
        u2.i_2.b_2 builder = new u2.i_2.b_2(context);
        Number bitrate = this.initialBitrate;
        if (bitrate != null) {
            long longValue = bitrate.longValue();
            // Only keys already in builder.b get the bitrate. No new keys are added, so the key
            // set being iterated stays the same.
            for (Integer key : builder.b.keySet()) {
                int intValue = key;
                builder.b.put(intValue, longValue);
            }
        }
        return builder.a();
    }
}
