/*
 * Concatenates prefix, the context's string form and suffix; for example "[", ctx, "]" gives "[" +
 * ctx + "]", and StringBuilder appends a null part as "null".
 */
package app.playback.connect;

import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext;

public final class QueueContextFormatter {
	public static String formatQueueContext(String prefix, UnifiedQueueContext context, String suffix) {
		StringBuilder builder = new StringBuilder();
		builder.append(prefix);
		builder.append(context);
		builder.append(suffix);
		return builder.toString();
	}
}
