package app.di5;

import app.experiments.ExpConfigEntry;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing records List<ExpConfigEntry> in the generic superclass, so the type stays readable
 * at runtime.
 */
public final class ItemListTypeToken extends TypeToken<List<ExpConfigEntry>> {
}
