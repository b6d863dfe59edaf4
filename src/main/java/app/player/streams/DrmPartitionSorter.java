package app.player.streams;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.lib.player.DrmRequirement;
import stream.model.ContentStream2;

/** Orders streams so one DRM partition sits ahead of the other, each partition sorted with the comparator:
 *
 *  - DRM_REQUIRED and DRM_REQUIRED_WITH_FALLBACK put DRM streams first, non-DRM streams after;
 *  - any other requirement puts non-DRM streams first, DRM streams after.
 */
public final class DrmPartitionSorter<T> implements StreamSortStrategy {

    public final Comparator<Pair<ContentStream2, T>> comparator;

    public DrmPartitionSorter(Comparator<Pair<ContentStream2, T>> comparator) {
        this.comparator = comparator;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        List streams = (List) o;
        DrmRequirement drmRequirement = (DrmRequirement) o1;
        Intrinsics.checkNotNullParameter(streams, "streams");
        Intrinsics.checkNotNullParameter(drmRequirement, "drmRequirement");
        // Both DRM_REQUIRED variants share the DRM-first order; every other value, including any
        // new one, gets non-DRM first.
        switch (drmRequirement) {
            case DRM_REQUIRED:
            case DRM_REQUIRED_WITH_FALLBACK:
                return CollectionsKt.plus(filterByDrm(streams, true), filterByDrm(streams, false));
            default:
                return CollectionsKt.plus(filterByDrm(streams, false), filterByDrm(streams, true));
        }
    }

    /**
     * Each pair matches exactly one of z=true and z=false, so the two partitions together hold
     * every input pair once.
     */
    public final List<Pair<ContentStream2, T>> filterByDrm(List<? extends Pair<ContentStream2, ? extends T>> streams, boolean z) {
        ArrayList filtered = new ArrayList();
        for (Object next : streams) {
            if (((ContentStream2) ((Pair) next).getFirst()).hasDrm() == z) {
                filtered.add(next);
            }
        }
        return CollectionsKt.sortedWith(filtered, comparator);
    }
}
