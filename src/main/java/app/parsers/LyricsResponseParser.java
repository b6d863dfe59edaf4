/*
 * Reads the result of a lyrics response: TrackLyricsParser turns the JSON object into download
 * info, which is stored on a new LyricsResponse that is returned even when the info is null.
 */
package app.parsers;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import app.json.JsonResponseAdapter;
import responses.LyricsResponse;

import java.io.IOException;

public final class LyricsResponseParser extends JsonResponseAdapter {

	// Processes

	@Override
	public Object readResult(JsonReader2 reader) throws IOException {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
		LyricsResponse result = new LyricsResponse(null, 1);
		result.downloadInfo = new TrackLyricsParser().read(reader);
		return result;
	}
}
