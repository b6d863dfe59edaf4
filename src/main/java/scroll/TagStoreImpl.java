/*
 * Keeps tag values in a HashMap, a later put replacing an earlier one; a missing tag reads as -1,
 * so a stored -1 looks the same as an absent tag.
 */
package scroll;

import java.util.HashMap;

public final class TagStoreImpl implements TagStore {
    public final HashMap<String, Integer> tags = new HashMap<>();

    @Override
    public void putTag(String tag, int value) {
        this.tags.put(tag, Integer.valueOf(value));
    }

    @Override
    public int getTag(String tag) {
        Integer num = this.tags.get(tag);
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }
}
