/*
 * Shares one static concurrent map from each class to a map of names to integers.
 */
package cache3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FieldIndexCache {
    public static Map<Class<?>, Map<String, Integer>> fieldIndexes = new ConcurrentHashMap<>();
}
