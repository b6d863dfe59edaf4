/*
 * Reads a response body in one of two shapes chosen by kind. A kind of 0 parses search rows into
 * an InfiniteFeedResponse. Any other value reads an array of tracks into a Tracks result.
 */
package app.parsers;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dto.TrackDto;
import app.json.JsonResponseAdapter;
import responses.InfiniteFeedResponse;
import responses.Tracks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TypedJsonParser extends JsonResponseAdapter {

	// Types

	public final int kind;

	// Construction

	public TypedJsonParser(int kind) {
		this.kind = kind;
	}

	// Processes

	@Override
	public Object readResult(JsonReader2 reader) throws IOException {
		switch (kind) {
			case 0:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
				return new InfiniteFeedResponse(new CatalogParser(1).parseSearchRows(reader));
			default:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
				Tracks result = new Tracks(null, 1);
				TypeAdapter<TrackDto> adapter = new CatalogParser(3);
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
				List<TrackDto> list = null;
				if (reader.beginArray()) {
					list = new ArrayList<>();
					while (reader.hasNext()) {
						TrackDto item = adapter.read(reader);
						// Tracks that the adapter returns as null are dropped rather than stored.
						if (item == null) continue;
						list.add(item);
					}
					reader.endArray();
				}
				// When beginArray reports no array, list is still null here, so tracks ends up
				// null rather than empty.
				result.tracks = list;
				return result;
		}
	}
}
