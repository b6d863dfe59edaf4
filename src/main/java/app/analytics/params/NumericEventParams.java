/*
 * Writes three doubles and one int into an insertion-ordered map as strings from String.valueOf,
 * in argument order; for example 1.5 becomes "1.5" and 2.0 becomes "2.0".
 */
package app.analytics.params;

import java.util.LinkedHashMap;

public final class NumericEventParams {

    public static void putNumeric(double first, LinkedHashMap params, String firstKey, double second, String secondKey, double third, String thirdKey, int count, String countKey) {
        params.put(firstKey, String.valueOf(first));
        params.put(secondKey, String.valueOf(second));
        params.put(thirdKey, String.valueOf(third));
        params.put(countKey, String.valueOf(count));
    }

}
