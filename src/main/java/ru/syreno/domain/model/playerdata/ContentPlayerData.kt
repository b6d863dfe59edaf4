/*
 * Adds a required filmId and an optional kpId to playback data.
 */
package ru.syreno.domain.model.playerdata

interface ContentPlayerData : PlayerData {
    val filmId: String
    val kpId: Long?
}
