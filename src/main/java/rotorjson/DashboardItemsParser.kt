package rotorjson

import app.json.JsonResponseAdapter
import app.rotor.dto.RotorDashboardRowDto
import app.rotor.dto.RotorStationDto
import app.rotor.dto.RotorStationIconDto
import app.rotor.dto.RotorStationIdDto
import com.yandex.music.shared.jsonparsing.JsonReader2

/**
 * Reads the rows of a station's info response.
 */
class DashboardItemsParser : JsonResponseAdapter<List<RotorDashboardRowDto>>() {

    override fun readResult(reader: JsonReader2): List<RotorDashboardRowDto>? = readDashboardRows(reader)
}

/**
 * An array of rows, each keeping only its "station"; rows that are not objects are dropped, and
 * input that is not an array gives null.
 */
internal fun readDashboardRows(reader: JsonReader2): List<RotorDashboardRowDto>? {
    if (!reader.beginArray()) return null
    val rows = ArrayList<RotorDashboardRowDto>()
    while (reader.hasNext()) {
        readObject(reader, RotorDashboardRowDto()) { row, name ->
            if (name == "station") row.station = readStation(reader) else reader.skipValue()
        }?.let(rows::add)
    }
    reader.endArray()
    return rows
}

private fun readStation(reader: JsonReader2): RotorStationDto? =
    readObject(reader, RotorStationDto()) { station, name ->
        when (name) {
            "id" -> station.stationId = readObject(reader, RotorStationIdDto()) { id, field ->
                when (field) {
                    "type" -> id.type = reader.nextString()
                    "tag" -> id.tag = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            "name" -> station.name = reader.nextString()
            "idForFrom" -> station.fromId = reader.nextString()
            "icon" -> station.icon = readObject(reader, RotorStationIconDto()) { icon, field ->
                when (field) {
                    "backgroundColor" -> icon.colorHex = reader.nextString()
                    "imageUrl" -> icon.urlFormat = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            else -> reader.skipValue()
        }
    }

/**
 * Fills value from the fields of an object; input that is not an object gives null.
 */
private inline fun <T> readObject(reader: JsonReader2, value: T, readField: (T, String) -> Unit): T? {
    if (!reader.beginObject()) return null
    while (reader.hasNext()) {
        readField(value, reader.nextName())
    }
    reader.endObject()
    return value
}
