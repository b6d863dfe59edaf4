/*
 * Mixes a list's hash with a seed as (seed + list.hashCode()) * multiplier, in wrapping int
 * arithmetic.
 */
package app.model3;

import java.util.List;

public final class ListHashing {

        public static int combineHash(List list, int seed, int multiplier) {
                int hash = list.hashCode();
                int combined = seed + hash;
        return combined * multiplier;
        }
}
