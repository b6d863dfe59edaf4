package lyricsjson

import app.json.JsonResponseAdapter
import com.yandex.music.shared.jsonparsing.JsonReader2
import music.lyrics.LyricsReportResult

/**
 * Reads the answer to a lyrics report, keeping only its "status"; input that is not an object
 * gives null.
 */
class LyricsReportResultParser : JsonResponseAdapter<LyricsReportResult>() {

    override fun readResult(reader: JsonReader2): LyricsReportResult? {
        if (!reader.beginObject()) return null
        val result = LyricsReportResult()
        while (reader.hasNext()) {
            if (reader.nextName() == "status") result.status = reader.nextString() else reader.skipValue()
        }
        reader.endObject()
        return result
    }
}
