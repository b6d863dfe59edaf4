/*
 * A cache updated with a pair: the experiment info list first and the config entries second.
 */
package data.cache;

import app.experiments.ExpConfigEntry;
import app.experiments.ExpInfo;

import java.util.List;

import kotlin.Pair;

public interface PairCache extends Updatable<Pair<? extends List<? extends ExpInfo>, ? extends List<? extends ExpConfigEntry>>> {
}
