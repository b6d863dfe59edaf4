/*
 * Appends the prefix to the builder, which changes the caller's builder, then passes its whole
 * text to logger.a under the given name.
 */
package app.passportimage;

import com.yandex.passport.device.environment.h_2;

public final class LogAppender {

    public static void logWithPrefix(StringBuilder stringBuilder, String prefix, h_2 logger, String name) {
        stringBuilder.append(prefix);
        logger.a(name, stringBuilder.toString());
    }
}
