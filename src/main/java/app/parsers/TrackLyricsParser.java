/*
 * Parses one JSON object into a LyricsDownloadInfoDto, filling the download url, major, lyric ids
 * and writers list by field name and skipping any other field.
 */
package app.parsers;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dto.LyricsDownloadInfoDto;
import app.json3.StringJsonAdapter;

import java.io.IOException;

public final class TrackLyricsParser extends TypeAdapter<LyricsDownloadInfoDto> {

	@Override
	public LyricsDownloadInfoDto read(JsonReader2 reader) throws IOException {
		// Reader
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
		LyricsDownloadInfoDto lyrics = new LyricsDownloadInfoDto(null, null, null, null, null, 31);
		// If beginObject reports no object, null is returned instead of an empty dto.
		if (!reader.beginObject()) return null;
		while (reader.hasNext()) {
			// Fields
			switch (reader.nextName()) {
				case "downloadUrl":
					lyrics.url = reader.nextString();
					continue;
				case "major":
					lyrics.major = new CatalogParser(2).parseGenre(reader);
					continue;
				case "lyricId":
					lyrics.lyricId = reader.nextInt();
					continue;
				case "externalLyricId":
					lyrics.externalLyricId = reader.nextString();
					continue;
				case "writers":
					StringJsonAdapter adapter = new StringJsonAdapter();
					kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "childParser");
					// Writers are read as a list of strings, with StringJsonAdapter parsing each
					// element.
					lyrics.writers = new ListAdapter2<>(adapter, null).read(reader);
					continue;
			}
			// Reached only for names with no case, since every case ends in continue; skipping the
			// value keeps the reader aligned on the next name.
			reader.skipValue();
		}
		reader.endObject();
		return lyrics;
	}
}
