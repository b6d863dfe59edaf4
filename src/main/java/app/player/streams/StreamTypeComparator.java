/*
 * Orders stream pairs by DRM type, then by stream type, using two position tables built once when
 * the class loads. Each table is checked against every tag of its enum, so an enum tag without a
 * position makes class initialization fail with an IllegalStateException.
 */
package app.player.streams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.DrmType;
import ru.syreno.lib.player.domain.models.ContentStreamType;
import stream.model.ContentStream2;

public final class StreamTypeComparator<T> extends StreamOrderComparator<Pair<? extends ContentStream2, ? extends T>> implements StreamComparator<T> {

    public static final Map<String, Integer> streamTypeOrder;
    public static final Map<String, Integer> drmTypeOrder;

    static {
        // Array position is the rank: DASH 0, HLS 1, UNKNOWN 2, so DASH streams sort first.
        Map indexMap = StreamOrderComparator.toIndexMap(new String[]{ContentStreamType.DASH.getTag(), ContentStreamType.HLS.getTag(), ContentStreamType.UNKNOWN.getTag()});
        ContentStreamType[] values2 = ContentStreamType.values();
        Collection arrayList = new ArrayList(values2.length);
        for (ContentStreamType tag : values2) {
            arrayList.add(tag.getTag());
        }
        StreamOrderComparator.validateIndices(indexMap, (Iterable) arrayList);
        streamTypeOrder = indexMap;
        // WIDEVINE ranks 0 and UNKNOWN ranks 1, so Widevine streams come before UNKNOWN-tagged
        // ones.
        indexMap = StreamOrderComparator.toIndexMap(new String[]{DrmType.WIDEVINE.getTag(), DrmType.UNKNOWN.getTag()});
        DrmType[] drmTypes = DrmType.values();
        arrayList = new ArrayList(drmTypes.length);
        for (DrmType tag2 : drmTypes) {
            arrayList.add(tag2.getTag());
        }
        StreamOrderComparator.validateIndices(indexMap, (Iterable) arrayList);
        drmTypeOrder = indexMap;
    }

    public StreamTypeComparator() {
        // Bit 0 of the mask is set, so missingIndex is Integer.MAX_VALUE and any tag outside a
        // table sorts after all listed ones.
        super(false, 1);
    }

    /**
     * Streams with the same DRM type are ordered by stream type; otherwise a stream without
     * DRM type comes first, and two DRM types are ordered by the DRM type order.
     */
    @Override
    public int compare(Pair<? extends ContentStream2, ? extends T> stream1, Pair<? extends ContentStream2, ? extends T> stream2) {
        Intrinsics.checkNotNullParameter(stream1, "stream1");
        Intrinsics.checkNotNullParameter(stream2, "stream2");
        ContentStream2 first = (ContentStream2) stream1.getFirst();
        ContentStream2 second = (ContentStream2) stream2.getFirst();
        int result;
        // areEqual also matches two nulls, so two streams without DRM are compared by stream type;
        // e.g. HLS against DASH returns 1, putting DASH first.
        if (Intrinsics.areEqual(first.getDrmType(), second.getDrmType())) {
            result = compareByIndex(streamTypeOrder, first.getStreamType(), second.getStreamType());
        } else if (first.getDrmType() == null) {
            result = -1;
        } else if (second.getDrmType() == null) {
            result = 1;
        } else {
            // Two different non-null DRM types that are both absent from drmTypeOrder compare
            // equal here.
            String firstDrmType = first.getDrmType();
            String secondDrmType = second.getDrmType();
            result = compareByIndex(drmTypeOrder, firstDrmType, secondDrmType);
        }
        return result;
    }
}
