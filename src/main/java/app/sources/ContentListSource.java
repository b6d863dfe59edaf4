package app.sources;

import app.error.ValueHolder;
import app.experiments.ExpConfigEntry;
import fk.j_2;

import java.util.List;

/**
 * Entries arrive as j_2 of ValueHolder of a list, three layers deep.
 */
public interface ContentListSource {
    j_2<ValueHolder<List<ExpConfigEntry>>> getExpConfigEntries();
}
