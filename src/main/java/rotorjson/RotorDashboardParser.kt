package rotorjson

import app.json.JsonResponseAdapter
import app.rotor.dto.RotorDashboardDto
import com.yandex.music.shared.jsonparsing.JsonReader2

/**
 * Reads a rotor dashboard: its id and its rows of stations; other fields are skipped. Input that
 * is not an object gives null.
 */
class RotorDashboardParser : JsonResponseAdapter<RotorDashboardDto>() {

    override fun readResult(reader: JsonReader2): RotorDashboardDto? {
        if (!reader.beginObject()) return null
        val dashboard = RotorDashboardDto()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "dashboardId" -> dashboard.dashboardId = reader.nextString()
                "stations" -> dashboard.stations = readDashboardRows(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return dashboard
    }
}
