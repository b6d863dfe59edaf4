package app.player.streams;

import java.util.List;

import kotlin.Pair;
import app.functions.p_2;
import ru.syreno.lib.player.DrmRequirement;
import stream.model.ContentStream2;

/**
 * Function from a stream list and a DrmRequirement to a list of the same pair type.
 */
public interface StreamSortStrategy<T> extends p_2<List<? extends Pair<? extends ContentStream2, ? extends T>>, DrmRequirement, List<? extends Pair<? extends ContentStream2, ? extends T>>> {
}
