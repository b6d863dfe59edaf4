package com.yandex.music.sdk.yxoplayer

import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.h_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.c_2

/**
 * Audio renderer that opens an audio effect control session when enabled
 * and closes it when disabled.
 */
internal class YxoAudioRenderer(
    private val context: Context,
    private val audioSessionIdProvider: () -> Int = { 0 },
) : h_2(
    context,
    c_2.b_2.a,
    MediaCodecUtil::e,
    false,
    null,
    null,
    DefaultAudioSink(null, DefaultAudioSink.d_2(arrayOf<AudioProcessor>()), false, false, 0)
) {

    // @Volatile makes the id written in D visible to C even when the two run on different threads.
    private @Volatile var audioSessionId = 0

    override fun C() {
        super.C()
        context.sendBroadcast(
            Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
                .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
                .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
        )
        // Cleared only after the close broadcast, which must still carry the id that was opened.
        audioSessionId = 0
    }

    override fun D(joining: Boolean, startOfStream: Boolean) {
        super.D(joining, startOfStream)
        // Read again on every enable, so a changed session id is picked up and later closed.
        audioSessionId = audioSessionIdProvider()
        context.sendBroadcast(
            Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)
                .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
                .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
        )
    }
}
