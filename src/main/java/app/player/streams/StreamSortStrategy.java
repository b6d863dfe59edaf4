/*
 * Function type that takes stream pairs and a DRM requirement and returns a list of stream pairs.
 */
package app.player.streams;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import ru.syreno.lib.player.DrmRequirement;
import stream.model.ContentStream2;

public interface StreamSortStrategy<T> extends Function2<List<? extends Pair<? extends ContentStream2, ? extends T>>, DrmRequirement, List<? extends Pair<? extends ContentStream2, ? extends T>>> {
}
