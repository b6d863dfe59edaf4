/*
 * Keeps experiment info persisted in a selection holder, indexes it by name and by test id, and
 * tells listeners about each change. update saves the list as a set, reads back what the holder
 * stores and indexes that. clear empties the indexes under the lock, then the holder, and then
 * notifies. Listeners run on the calling thread.
 */
package data.cache;

import androidx.annotation.CallSuper;

import app.experiments.ExpInfo;
import app.experiments.ExpRepository;
import app.preferences.BasePreference;
import ui.selection2.SelectionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;

public final class ObservableListCache extends AbstractListCache<ExpInfo, List<? extends ExpInfo>> implements ClearableListCache, ExpRepository {

    public final SelectionHolder<ExpInfo> source;

    /**
     * Copy-on-write, so adding the same listener twice has no effect, and notification iterates
     * over a snapshot even while listeners are being added.
     */
    public final CopyOnWriteArraySet<UpdateListener> listeners;

    public volatile List<String> names;

    public ObservableListCache(SelectionHolder<ExpInfo> source) {

        super();

        this.source = source;

        this.listeners = new CopyOnWriteArraySet();

        Set<ExpInfo> sourceItem = (Set<ExpInfo>) ((BasePreference) source).getItem();

        List<? extends ExpInfo> list = sourceItem != null ? CollectionsKt.toList(sourceItem) : null;

        setItems(list);
    }

    @Override
    public void update(List<? extends ExpInfo> data) {

        if (data != null) {

            this.source.setItem(CollectionsKt.toSet(data));

            // Indexes the holder's stored value rather than the input, so the cache matches what
            // was persisted.
            Set<ExpInfo> sourceItem = (Set<ExpInfo>) this.source.getItem();

            List<? extends ExpInfo> list = sourceItem != null ? CollectionsKt.toList(sourceItem) : null;

            setItems(list);

            notifyListeners();
        }
    }

    @Override
    public void clear() {

        Object lock = this.lock;

        // setItems takes the same lock again, which Java monitors allow.
        synchronized(lock) {

            setItems(null);

            this.names = null;
        }

        this.source.setItem(null);

        notifyListeners();
    }

    @Override
    public void addListener(UpdateListener listener) {

        this.listeners.add(listener);
    }

    @Override
    public List<ExpInfo> getConfigs() {
        // Returns the current list itself, which is null after clear or when the holder was empty.
        return (List<ExpInfo>) this.items;
    }

    @Override
    public List<String> getNames() {
        return this.names;
    }

    @CallSuper
    @Override
    public void rebuildIndex(List<? extends ExpInfo> items) {

        // The base index is built first. names then lists each item's test id in list order,
        // parallel to items.
        super.rebuildIndex(items);

        List list = null;

        if (items != null) {

            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {

                arrayList.add(((ExpInfo) iterator.next()).getTestId());
            }

            list = arrayList;
        }

        this.names = list;
    }

    public final void notifyListeners() {

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {

            ((UpdateListener) iterator.next()).onUpdate();
        }
    }
}
