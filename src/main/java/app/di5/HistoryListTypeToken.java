package app.di5;

import app.tv.model.TvProgram;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing records List<TvProgram> in the generic superclass, so the type stays readable at
 * runtime.
 */
public final class HistoryListTypeToken extends TypeToken<List<TvProgram>> {
}
