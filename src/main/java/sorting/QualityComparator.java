package sorting;

import java.util.Comparator;

import app.player.streams.StreamQualitySorter;
import kotlin.Pair;
import kotlin.Triple;

/**
 * StreamQualitySorter's order of its (stream pair, best width, HDR) triples: the widest first, HDR
 * before SDR at the same width, then the sorter's own comparator on the pairs.
 */
public final class QualityComparator<T> implements Comparator<Triple<Pair, Integer, Boolean>> {

    public final StreamQualitySorter<T> sorter;

    public QualityComparator(StreamQualitySorter<T> sorter) {
        this.sorter = sorter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Triple<Pair, Integer, Boolean> left, Triple<Pair, Integer, Boolean> right) {
        int byWidth = Integer.compare(right.getSecond(), left.getSecond());
        if (byWidth != 0) {
            return byWidth;
        }
        int byHdr = Boolean.compare(right.getThird(), left.getThird());
        if (byHdr != 0) {
            return byHdr;
        }
        return ((Comparator) sorter.comparator).compare(left.getFirst(), right.getFirst());
    }
}
