package app.playback.tracking;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * Typed holder for string-keyed payload maps; adds nothing to Gson's TypeToken.
 */
public final class ReportPayloadCache extends TypeToken<Map<String, ? extends Object>> {
}
