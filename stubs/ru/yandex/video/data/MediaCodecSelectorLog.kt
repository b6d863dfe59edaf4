package ru.yandex.video.data

/**
 * Stand-in for the player library's codec selection report (the library is not in the tree): the
 * codecs the selector offered, in the order it tried them.
 */
data class MediaCodecSelectorLog(
    val codecsInfo: List<CodecInfo>
)
