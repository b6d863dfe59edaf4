/*
 * Watches JavaScript console output of the card template page and turns error-level messages into
 * error handling. Non-error messages go straight to the default WebChromeClient handling. Each
 * error is reported to monitoring and logged, and it is raised through onError only while the
 * shared LoadingState still says the page is loading.
 */
package app.tv.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import analytics.events.TemplateErrorReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.monitoring.NewCardTemplatetErrorType;
import ru.syreno.tv.presentation.payment.NewCardTemplateException;

public final class NewCardChromeClient extends WebChromeClient {
    public final String templateUrl;
    /**
     * Same instance as the web view client of this load, so both read one flag.
     */
    public final LoadingState loadingState;
    public final Function1<Throwable, Unit> onError;
    public final TemplateErrorReporter monitoring;

    public NewCardChromeClient(String templateUrl, LoadingState loadingState, Function1<? super Throwable, Unit> onError, TemplateErrorReporter monitoring) {
        super();
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(monitoring, "monitoring");
        this.templateUrl = templateUrl;
        this.loadingState = loadingState;
        this.onError = (Function1<Throwable, Unit>) onError;
        this.monitoring = monitoring;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
        // Warnings, logs and other non-ERROR levels keep the default return value.
        if (consoleMessage.messageLevel() != ConsoleMessage.MessageLevel.ERROR) {
            return super.onConsoleMessage(consoleMessage);
        }
        super.onConsoleMessage(consoleMessage);
        // Errors after loading has finished are only reported and logged, not raised to the
        // caller.
        if (this.loadingState.isLoading) {
            this.onError.invoke(new NewCardTemplateException());
        }
        this.monitoring.report(NewCardTemplatetErrorType.JS, this.templateUrl, this.loadingState.isLoading, consoleMessage.message() + " at line " + consoleMessage.lineNumber());
        xz.a_2.a.a("JS error in new card template: " + consoleMessage.message() + " at line " + consoleMessage.lineNumber() + ", loading: " + this.loadingState.isLoading);
        // True marks the console message as handled.
        return true;
    }
}
