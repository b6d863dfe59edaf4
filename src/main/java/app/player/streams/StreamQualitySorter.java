/*
 * Sorts stream pairs by their best video. Each stream is tagged with its largest video width and
 * whether any video of that width is HDR. The tagged list is sorted with a QualityComparator built
 * on this sorter, and the pairs come back in that order. The DRM requirement is null-checked but
 * not otherwise used.
 */
package app.player.streams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.lib.player.DrmRequirement;
import sorting.QualityComparator;
import stream.model.ContentStream2;
import stream.model.VideoDetails;

public final class StreamQualitySorter<T> implements StreamSortStrategy {

    public final Comparator<Pair<ContentStream2, T>> comparator;

    public StreamQualitySorter(Comparator<Pair<ContentStream2, T>> comparator) {
        this.comparator = comparator;
    }

    public final int rankOf(VideoDetails videoDetails) {
        Integer width = videoDetails.getWidth();
        // A video without a width ranks 0, the same as a stream with no videos.
        return width == null ? 0 : width.intValue();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        List<Pair> streams = (List) o;
        DrmRequirement drmRequirement = (DrmRequirement) o1;
        Pair pair;
        Intrinsics.checkNotNullParameter(streams, "streams");
        Intrinsics.checkNotNullParameter(drmRequirement, "drmRequirement");
        List arrayList = new ArrayList();
        for (Pair pair2 : streams) {
            List videos = ((ContentStream2) pair2.getFirst()).getVideos();
            if (videos == null) {
                pair = null;
            } else {
                // An empty list is handled like a null one, so the stream gets the (0, false)
                // default below.
                if (!(!videos.isEmpty())) {
                    videos = null;
                }
                if (videos == null) {
                    pair = null;
                } else {
                    Iterator it = videos.iterator();
                    if (!it.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // The first pass finds the largest width; e.g. widths 1280, 1920, 1920 give
                    // 1920.
                    int rankOf = rankOf((VideoDetails) it.next());
                    while (it.hasNext()) {
                        int rankOf2 = rankOf((VideoDetails) it.next());
                        if (rankOf < rankOf2) {
                            rankOf = rankOf2;
                        }
                    }
                    Integer valueOf = Integer.valueOf(rankOf);
                    // HDR is judged only among videos of that width: a 1280 HDR video beside a
                    // 1920 non-HDR one yields (1920, false).
                    Collection arrayList2 = new ArrayList();
                    for (Object obj : (Iterable) videos) {
                        if (rankOf((VideoDetails) obj) == rankOf) {
                            arrayList2.add(obj);
                        }
                    }
                    Iterator it2 = ((Iterable) arrayList2).iterator();
                    // This list cannot be empty, since the largest width was taken from this same
                    // list.
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Boolean isHdr = ((VideoDetails) it2.next()).isHdr();
                    while (it2.hasNext()) {
                        Boolean isHdr2 = ((VideoDetails) it2.next()).isHdr();
                        // Boolean ordering puts true above false, so one HDR video of the top
                        // width makes the flag true.
                        if (((Comparable) isHdr).compareTo(isHdr2) < 0) {
                            isHdr = isHdr2;
                        }
                    }
                    pair = new Pair(valueOf, isHdr);
                }
            }
            Triple triple = pair == null ? null : new Triple(pair2, Integer.valueOf(((Number) pair.getFirst()).intValue()), (Boolean) pair.getSecond());
            if (triple == null) {
                triple = new Triple(pair2, Integer.valueOf(0), Boolean.FALSE);
            }
            arrayList.add(triple);
        }
        // sortedWith is stable and returns a new list, so streams ranked equal keep their input
        // order.
        arrayList = CollectionsKt.sortedWith((Iterable) arrayList, new QualityComparator(this));
        List arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // Only the original pairs are returned; the width and HDR values are dropped.
        for (Triple triple2 : (Iterable<Triple>) arrayList) {
            arrayList3.add((Pair) triple2.getFirst());
        }
        return arrayList3;
    }
}
