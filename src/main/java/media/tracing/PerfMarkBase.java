/*
 * The base tracing type. It holds the shared sentinel tag and tag id, both built from
 * Long.MIN_VALUE, and its constructor accepts only that exact tag instance.
 */
package media.tracing;

import c1.w_2;

public class PerfMarkBase {

    public static final ManifestSegmentIndex EMPTY_TAG = new ManifestSegmentIndex("", Long.MIN_VALUE);

    public static final w_2 EMPTY_TAG_ID = new w_2(Long.MIN_VALUE);

    public PerfMarkBase(ManifestSegmentIndex manifestSegmentIndex) {
        // This is a reference comparison, so a separately built instance with the same arguments
        // still throws AssertionError.
        if (manifestSegmentIndex != EMPTY_TAG) {
            throw new AssertionError("nope");
        }
    }
}
