/*
 * Maps string tags to integer values.
 */
package scroll;

public interface TagStore {
    void putTag(String tag, int value);

    int getTag(String tag);
}
