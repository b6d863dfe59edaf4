/*
 * Holds one feature of a stream, an id plus an alias, filled in by Gson from JSON. Gson writes the
 * fields directly, so the class has no constructor arguments and outside code cannot change them.
 * Two features are equal when both id and alias match, and hashCode uses the same two fields, so
 * both agree when instances are used in sets or as map keys.
 */
package ru.syreno.data.model.stream

import com.google.gson.annotations.SerializedName as b_2
import ru.yandex.video.data.dto.Default as UnknownFailover

class StreamFeature {
    /**
     * id is private, and no member other than equals, hashCode and toString reads it.
     */
    @b_2("id") private var id: Long? = null
    @b_2("alias") var alias: Alias? = null
        private set

    /**
     * A null id equals only another null id, and the same holds for alias.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamFeature) return false
        if (id != other.id) return false
        if (alias != other.alias) return false
        return true
    }

    /**
     * A null field counts as 0. For example, id 1 with a null alias gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (alias?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "StreamFeature(id=$id, alias=$alias)"

    /**
     * The JSON names cover video quality, audio format, dynamic range, a deep-dive flag, and
     * subtitle and voice languages.
     */
    enum class Alias {
        @b_2(value = "videoSd")
        VIDEO_SD,
        @b_2(value = "videoHd")
        VIDEO_HD,
        @b_2(value = "videoFullHd")
        VIDEO_FULL_HD,
        @b_2(value = "video4k")
        VIDEO_4K,
        @b_2(value = "audioStereo")
        AUDIO_STEREO,
        @b_2(value = "audioDolbyDigitalPlus")
        AUDIO_DOLBY_DIGITAL_PLUS,
        @b_2(value = "audioDolbyDigitalPlus51")
        AUDIO_DOLBY_DIGITAL_PLUS_5_1,
        @b_2(value = "dynamicRangeSdr")
        DYNAMIC_RANGE_SDR,
        @b_2(value = "dynamicRangeHdr10")
        DYNAMIC_RANGE_HDR_10,
        @b_2(value = "dynamicRangeDv")
        DYNAMIC_RANGE_DV,
        @b_2(value = "deepDive")
        DEEP_DIVE,

        @b_2(value = "subtitlesRu")
        SUBTITLES_RU,
        @b_2(value = "subtitlesEn")
        SUBTITLES_EN,
        @b_2(value = "voiceRu")
        VOICE_RU,
        @b_2(value = "voiceEn")
        VOICE_EN,

        /**
         * UNKNOWN has no SerializedName, so Gson maps it from the JSON name "UNKNOWN".
         */
        @UnknownFailover
        UNKNOWN
    }
}
