/*
 * Returns a pair of float scale values for each position.
 */
package app.tv.rows;

import kotlin.Pair;

public interface ItemScaleProvider {
    Pair<Float, Float> getScaleRange(int position);
}
