/*
 * Builds attributes through AttributesBuilder and reads back the nested maps that getAttributes
 * returns.
 */
package music;

import com.yandex.music.sdk.analytics.AttributesBuilder;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The music SDK's analytics attributes: paths nest their keys, first key outermost. */
public class AnalyticsAttributesTest {

    @Test
    public void pathNestsTheValueUnderEachKey() {
        AttributesBuilder builder = new AttributesBuilder();
        // Three keys: error is the top-level key, A is a map inside it, and B inside that holds m.
        builder.putPath(new String[]{"error", "A", "B"}, "m");
        builder.set("thread", "main");

        Map<String, Object> attributes = builder.getAttributes();
        assertEquals(Collections.singletonMap("A", Collections.singletonMap("B", "m")), attributes.get("error"));
        assertEquals("main", attributes.get("thread"));
    }

    @Test
    public void nothingPutLeavesNoAttributes() {
        AttributesBuilder builder = new AttributesBuilder();
        // An empty path stores nothing, and with nothing stored getAttributes gives null rather
        // than an empty map.
        builder.putPath(new String[0], "m");

        assertNull(builder.getAttributes());
    }
}
