/*
 * Turns rotor dashboard response DTOs into domain objects and throws a parse exception when a
 * required field is missing. toRotorDashboard passes each row through toStationInfo and needs at
 * least one row to convert. toStationInfo is also reused for single-station responses in the
 * repository.
 */
package com.yandex.music.sdk.radio.rotor.converter

import com.yandex.music.sdk.radio.currentstation.RadioStationId
import music.rotor.RotorDashboard
import app.rotor.dto.RotorDashboardDto
import app.rotor.dto.RotorDashboardRowDto
import parsing.newParseException
import radio.station.FullStation
import app.json3.mapSkipErrors
import app.json3.nonEmptyOrNull

/**
 * Checks fields in the order station, id, tag, type, title, fromId, so the first missing one sets
 * the message; only the icon color may be absent.
 */
internal fun RotorDashboardRowDto.toStationInfo(): FullStation {
    val fullStationDto = station
        ?: throw newParseException("RotorDashboardRowDto should have a station")

    val stationIdDto = fullStationDto.stationId
        ?: throw newParseException("RotorStationDto should have an Id")
    val tag = stationIdDto.tag
        ?: throw newParseException("RotorStationId should have a tag")
    val type = stationIdDto.type
        ?: throw newParseException("RotorStationId should have a type")

    // Type comes first in the id even though the tag is read before it.
    val stationId = RadioStationId(type, tag)
    val title = fullStationDto.name
        ?: throw newParseException("RotorStationId should have title")
    val colorHex = fullStationDto.icon?.colorHex
    val fromId = fullStationDto.fromId
        ?: throw newParseException("RotorStationId should have fromId")

    return FullStation(
        stationId,
        title,
        colorHex,
        fromId
    )
}

internal fun RotorDashboardDto.toRotorDashboard(): RotorDashboard {
    // A missing dashboard id does not fail parsing, unlike a missing stations array.
    val dashboardId = dashboardId ?: ""

    val stationDtos = stations
        ?: throw newParseException("RotorDashboard should have a stations array")

    // Broken rows are skipped; at least one station has to survive
    val stations = with(stationDtos) {
        mapSkipErrors {
            it.toStationInfo()
        }.nonEmptyOrNull
    } ?: throw newParseException("RotorDashboard should have at least 1 non broken station id in the stations array")

    return RotorDashboard(
        dashboardId,
        stations
    )
}
