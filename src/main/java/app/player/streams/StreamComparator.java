/*
 * Comparator for pairs of a ContentStream2 and any attached value.
 */
package app.player.streams;

import java.util.Comparator;

import kotlin.Pair;
import stream.model.ContentStream2;

public interface StreamComparator<T> extends Comparator<Pair<? extends ContentStream2, ? extends T>> {
}
