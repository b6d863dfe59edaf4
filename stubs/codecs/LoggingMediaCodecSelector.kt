package codecs

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import logging.Logger

/**
 * Stand-in for the player library's codec selector (the library is not in the tree): ExoPlayer's
 * default choice, with the decoders it offered for each type kept and logged.
 */
class LoggingMediaCodecSelector(
    private val delegate: MediaCodecSelector = MediaCodecSelector.DEFAULT
) : MediaCodecSelector {

    val selectedDecoders: MutableMap<String, List<String>> = java.util.concurrent.ConcurrentHashMap()

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> =
        delegate.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder).also { infos ->
            selectedDecoders[mimeType] = infos.map { it.name }
            Logger.tree.debug("decoders for $mimeType secure=$requiresSecureDecoder: ${infos.map { it.name }}")
        }
}
