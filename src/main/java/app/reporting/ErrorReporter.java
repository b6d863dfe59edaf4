/*
 * Contract for reporting a throwable with an optional message.
 */
package app.reporting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorReporter {

    public static final class DefaultImpls {
        /**
         * Ignores message, mask and marker and reports the error with a null message.
         */
        public static void reportError$default(ErrorReporter errorReporter, Throwable error, String message, int mask, Object marker) {
            errorReporter.reportError(error, null);
        }
    }

    void reportError(@NotNull Throwable error, @Nullable String message);
}
