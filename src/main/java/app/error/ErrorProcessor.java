/*
 * Routes a throwable to reporting by its type: Retrofit HTTP errors and FatalApiException go to
 * ErrorReporter, and every other throwable is logged through ErrorDebugger.
 */
package app.error;

import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import app.monitoring.qos.ReporterHolder;
import app.reporting.ErrorReporter;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.syreno.data.exception.FatalApiException;

public final class ErrorProcessor {
    public final ReporterHolder cache;
    public final DefaultDebugger profileStore;
    public final ErrorDebugger contentStore;
    public final ErrorReporter errorReporter;

    public ErrorProcessor(ReporterHolder reporterHolder, DefaultDebugger debugger, ErrorDebugger debugger2, ErrorReporter errorReporter) {
        this.cache = reporterHolder;
        this.profileStore = debugger;
        this.contentStore = debugger2;
        this.errorReporter = errorReporter;
    }

    public final void process(Throwable th) {
        if (th instanceof HttpException) {
            ErrorReporter errorReporter = this.errorReporter;
            Response<?> response = ((HttpException) th).response();
            // The raw response can be null, in which case the report carries a null message.
            errorReporter.reportError(th, response == null ? null : response.message());
        } else if (th instanceof FatalApiException) {
            this.errorReporter.reportError(th, null);
        } else {
            // Any other throwable, network-related or not, is only logged, with a null second
            // argument.
            this.contentStore.logError(th, null);
        }
    }
}
