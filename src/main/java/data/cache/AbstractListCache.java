/*
 * Holds a list of experiment entries and an index of them by name; setItems replaces both together
 * under one lock. rebuildIndex builds the index and is the hook subclasses extend, calling the
 * base version first. getChannel reads the index without locking and returns the WN-trailer
 * entry's settings only when they are trailer settings.
 */
package data.cache;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.experiments.ExpEntry;
import app.experiments.ExpSetting;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

/**
 * Общая логика кеша списков.
 * Все производные типы наследуются от данного класса.
 */
public abstract class AbstractListCache<E extends ExpEntry, T> implements Updatable<T> {

    public volatile List<? extends E> items;

    public volatile Map<String, ? extends E> itemsByName;

    public final Object lock = new Object();

    /**
     * Установить список
     *
     * @param items Новый список
     */
    public final void setItems(List<? extends E> items) {

        Object lock = this.lock;

        synchronized(lock) {

            this.items = items;

            rebuildIndex(items);
        }
    }

    /**
     * Обновить дополнительные кеши.
     * Требуется для наследников для построения собственных индексов к данным
     *
     * @param items Списко новых элементов.
     */
    @CallSuper
    public void rebuildIndex(@Nullable List<? extends E> items) {

        Map<String, ? extends E> index = null;

        if (items != null) {

            // Presizes the map so it does not grow while filling. For 20 items mapCapacity gives
            // 20 / 0.75 + 1 = 27; lists of 11 or fewer items fall below 16, so 16 is used.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
            if (mapCapacity < 16) mapCapacity = 16;

            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);

            // When two items share a name, the later item replaces the earlier one but keeps the
            // earlier one's position.
            for (E item : items) linkedHashMap.put(item.getName(), item);

            index = linkedHashMap;
        }

        this.itemsByName = index;
    }

    /**
     * Получить канал, согласно эксперименту
     */
    @Nullable
    @Override
    public ExpSetting.WatchNextTrailerSetting getChannel() {

        // Read once into a local so that a concurrent rebuild cannot swap the index between the
        // null check and the lookup.
        Map<String, ? extends ExpEntry> index = this.itemsByName;
        if (index == null) return null;

        ExpEntry item = index.get("WN-trailer");
        ExpSetting config = item != null ? item.getConfig() : null;
        return (ExpSetting.WatchNextTrailerSetting) ((config instanceof ExpSetting.WatchNextTrailerSetting) ? config : null);
    }
}
