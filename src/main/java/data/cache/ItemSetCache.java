/*
 * Keeps config entries persisted in a selection holder and indexed by name. The constructor loads
 * whatever set the holder already stores. update deduplicates the new list, saves it to the holder
 * and then re-indexes it.
 */
package data.cache;

import app.experiments.ExpConfigEntry;
import app.preferences.BasePreference;
import ui.selection2.SelectionHolder;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ItemSetCache extends AbstractListCache<ExpConfigEntry, List<? extends ExpConfigEntry>> {

    public final SelectionHolder<ExpConfigEntry> source;

    public ItemSetCache(SelectionHolder<ExpConfigEntry> source) {

        super();

        this.source = source;

        Set<ExpConfigEntry> sourceItem = (Set<ExpConfigEntry>) ((BasePreference) source).getItem();

        List<? extends ExpConfigEntry> list = sourceItem != null ? CollectionsKt.toList(sourceItem) : null;

        setItems(list);
    }

    @Override
    public void update(List<? extends ExpConfigEntry> data) {

        if (data != null) {

            // Drops entries that are equal to one another while keeping first-seen order.
            Set<ExpConfigEntry> set = CollectionsKt.toSet(data);

            this.source.setItem(set);

            setItems(CollectionsKt.toList(set));
        }
    }
}
