/*
 * Plays audio through ExoPlayer's MediaCodec renderer, using a DefaultAudioSink with an empty
 * processor chain. The session id is read from audioSessionIdProvider once per enable and stored.
 * Later, the disable broadcast sends that stored id, not a fresh value from the provider.
 */
package com.yandex.music.sdk.yxoplayer

import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer as h_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as c_2

/**
 * Audio renderer that opens an audio effect control session when enabled
 * and closes it when disabled.
 */
internal class YxoAudioRenderer(
    private val context: Context,
    var audioSessionIdProvider: () -> Int = { 0 },
) : h_2(
    context,
    c_2.Factory.DEFAULT,
    MediaCodecUtil::getDecoderInfos,
    false,
    null,
    null,
    DefaultAudioSink(null, DefaultAudioSink.DefaultAudioProcessorChain(*arrayOf<AudioProcessor>()), false, false, 0)
) {

    // @Volatile makes the id written in onEnabled visible to onDisabled even when the two run on different threads.
    private @Volatile var audioSessionId = 0

    override fun onDisabled() {
        // The superclass runs its own disable handling first, and only then is the close intent
        // sent for the id stored at enable time.
        super.onDisabled()
        context.sendBroadcast(
            Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
                .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
                .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
        )
        // Resetting the id to 0 means no id from the previous session stays behind once the
        // renderer is disabled.
        audioSessionId = 0
    }

    override fun onEnabled(joining: Boolean, startOfStream: Boolean) {
        super.onEnabled(joining, startOfStream)
        // The provider is a var and can be swapped at any time, so caching its value here keeps
        // the open and close broadcasts on the same session id.
        audioSessionId = audioSessionIdProvider()
        context.sendBroadcast(
            Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)
                .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
                .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
        )
    }
}
