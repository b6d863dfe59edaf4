/*
 * Captures List<TvChannel> for Gson, so JSON arrays deserialize into typed lists.
 */
package app.di5;

import app.tv.model.TvChannel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EntryListTypeToken extends TypeToken<List<TvChannel>> {
}
