package ru.yandex.video.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Makes the bandwidth meter that a player's track selection reads.
 */
public interface BandwidthMeterFactory {

    BandwidthMeter create(Context context);
}
