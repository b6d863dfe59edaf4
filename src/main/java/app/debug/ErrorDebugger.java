/*
 * Reports a caught throwable as an error event through the base debugger's sending path.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ru.syreno.data.debug.BaseDebugger;

import ui.selection.ValueHolder;

public final class ErrorDebugger extends BaseDebugger {
    public ErrorDebugger(EventReporter eventSender, ValueHolder<String> deviceIdProvider) {
        super(eventSender, deviceIdProvider);
    }

    public final void logError(Throwable throwable, String message) {
        Intrinsics.checkNotNullParameter(throwable, "error");
        // Sends one ERROR event with four attributes: the exception's simple class name, its
        // message, its raw stack trace array and the caller's info text, which may be null.
        sendEvent("ERROR", new Pair("exception", throwable.getClass().getSimpleName()), new Pair("message", throwable.getMessage()), new Pair("stacktrace", throwable.getStackTrace()), new Pair("info", message));
    }
}
