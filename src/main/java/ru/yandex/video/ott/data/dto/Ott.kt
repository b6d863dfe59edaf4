package ru.yandex.video.ott.data.dto

/**
 * The OTT backend's data that the playback carries.
 */
class Ott {

    data class ConcurrencyArbiterConfig(val server: String, val requestParams: Map<String, String>?)

    data class PlayerRestrictionConfig(val subtitlesButtonEnable: Boolean)

    data class Profile(val id: String, val hashedId: String?)

    class TrackingData
}
