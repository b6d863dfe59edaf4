package ru.yandex.video.player.impl.tracking.event

import ru.yandex.video.data.CodecInfo

/** A video decoder fallback: the codecs the selector listed before the one that was initialized. */
data class DecoderFallbackData(val skippedCodecs: List<CodecInfo>, val selectedCodec: CodecInfo)
