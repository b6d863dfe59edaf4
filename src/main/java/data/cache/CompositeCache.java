/*
 * Fans one pair of lists out to two caches and answers channel lookups from the first cache that
 * has one. The first list goes to the clearable cache and the second to the item-set cache. The
 * empty cache never receives data but, being listed last, supplies a default setting.
 */
package data.cache;

import androidx.annotation.Nullable;

import app.experiments.ExpConfigEntry;
import app.experiments.ExpInfo;
import app.experiments.ExpSetting;
import app.utils.SecurityUtilsKt;

import java.util.List;

import kotlin.Pair;

public final class CompositeCache implements PairCache {

    public final List<Updatable<?>> caches;

    public final ItemSetCache itemSetCache;

    public final ClearableListCache clearableCache;

    public CompositeCache(ClearableListCache clearableCache, ItemSetCache itemSetCache, EmptyCache emptyCache) {

        this.clearableCache = clearableCache;

        this.itemSetCache = itemSetCache;

        this.caches = SecurityUtilsKt.listOf(new Updatable<?>[]{clearableCache, itemSetCache, emptyCache});
    }

    @Override
    public void update(Pair<? extends List<? extends ExpInfo>, ? extends List<? extends ExpConfigEntry>> items) {

        // A null pair is ignored. A null half is still passed on, and ObservableListCache and
        // ItemSetCache both skip null data.
        if (items == null) {
            return;
        }

        List<? extends ExpInfo> appConfig = items.getFirst();

        List<? extends ExpConfigEntry> hostConfig = items.getSecond();

        clearableCache.update(appConfig);

        itemSetCache.update(hostConfig);
    }

    @Nullable
    @Override
    public ExpSetting.WatchNextTrailerSetting getChannel() {

        for (Updatable<?> cache : caches) {

            ExpSetting.WatchNextTrailerSetting entry = cache.getChannel();
            if (entry != null) {
                return entry;
            }
        }

        return null;
    }
}
