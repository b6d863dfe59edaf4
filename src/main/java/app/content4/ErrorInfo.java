/*
 * Carries an error to show: a title that must not be null, an optional message and an optional
 * cause. One constructor takes all three values. The other takes a bit mask that can replace the
 * message or the exception with null. Both reject a null title.
 */
package app.content4;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    public final Throwable exception;
    public final String message;
    public final String title;

    public ErrorInfo(String title, String message, Throwable exception) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.message = message;
        this.exception = exception;
    }

    /**
     * In the mask, bit 2 clears the message and bit 4 clears the exception. Bit 1 has no effect,
     * since the title cannot take a default. For example, mask 6 keeps only the title.
     */
    public ErrorInfo(String title, String message, Throwable exception, int mask) {
        message = (mask & 2) != 0 ? null : message;
        exception = (mask & 4) != 0 ? null : exception;
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        // The exception is compared through its own equals, which for Throwable means identity
        // unless a subclass overrides it.
        if (!Intrinsics.areEqual(this.title, errorInfo.title) || !Intrinsics.areEqual(this.message, errorInfo.message) || !Intrinsics.areEqual(this.exception, errorInfo.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.message;
        int exceptionHash = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Throwable error = this.exception;
        if (error != null) {
            exceptionHash = error.hashCode();
        }
        return hashCode2 + exceptionHash;
    }

    @Override
    public String toString() {
        String title = this.title;
        String message = this.message;
        return androidx.constraintlayout.core.parser.a_2.a("ErrorInfo(title=", title, ", message=", message, ", exception=")
                .append(this.exception).append(")").toString();
    }
}
