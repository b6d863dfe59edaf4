package com.yandex.music.sdk.yxoplayer.catalog.quality

import com.yandex.music.sdk.mediadata.codec.Codec

/**
 * The codec and bitrate (kbit/s) that a download link is chosen for; AAC_HIGHEST asks for the
 * highest bitrate there is.
 */
enum class QualityMode(val codec: Codec, val bitrate: Int) {
    AAC_64(Codec.AAC, 64),
    AAC_128(Codec.AAC, 128),
    AAC_192(Codec.AAC, 192),
    MP3_192(Codec.MP3, 192),
    MP3_320(Codec.MP3, 320),
    AAC_HIGHEST(Codec.AAC, Int.MAX_VALUE),
}
