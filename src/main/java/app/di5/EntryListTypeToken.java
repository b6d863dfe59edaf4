package app.di5;

import app.tv.model.TvChannel;
import reflect.GenericType;

import java.util.List;

/**
 * Subclassing records List<TvChannel> in the generic superclass, so the type stays readable at
 * runtime.
 */
public final class EntryListTypeToken extends GenericType<List<TvChannel>> {
}
