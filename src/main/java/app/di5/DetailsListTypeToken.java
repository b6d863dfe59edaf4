/*
 * Captures List<TvCategory> for Gson, so JSON arrays deserialize into typed lists.
 */
package app.di5;

import app.tv.model.TvCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DetailsListTypeToken extends TypeToken<List<TvCategory>> {
}
