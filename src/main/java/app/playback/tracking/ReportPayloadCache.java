package app.playback.tracking;

import java.util.Map;

import types.TypeHolder;

/**
 * Typed holder for string-keyed payload maps; adds nothing to TypeHolder.
 */
public final class ReportPayloadCache extends TypeHolder<Map<String, ? extends Object>> {
}
