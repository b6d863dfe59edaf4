/*
 * Sorts throwables into the analytics error categories and extracts a name and message to report.
 * toErrorType is the base mapping, and toSelectionErrorType adds an empty-selection case on top of
 * it. The name and message helpers unwrap JSON-parse and HTTP exceptions so that their cause is
 * described instead.
 */
package app.analytics;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import kotlin.NoWhenBranchMatchedException;

import retrofit2.HttpException;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.analytics.evgen.EvgenAnalytics.ErrorType;
import ru.syreno.analytics.evgen.EvgenAnalytics.SelectionErrorType;
import ru.syreno.data.exception.OttApiException;
import ru.syreno.domain.exception.SelectionEmptyException;

public final class ErrorMapper {

    /**
     * Tests run in the order parser, backend, network, and anything unmatched, including null,
     * becomes AppError. For example, a ConnectException maps to NetworkError and an
     * IllegalStateException maps to AppError.
     */
    public static final EvgenAnalytics.ErrorType toErrorType(Throwable toErrorType) {
        return (toErrorType instanceof ParseException ? true : toErrorType instanceof JsonParseException) ? ErrorType.ParserError : (toErrorType instanceof OttApiException ? true : toErrorType instanceof HttpException) ? ErrorType.BackendError : ((toErrorType instanceof SocketTimeoutException ? true : toErrorType instanceof ConnectException ? true : toErrorType instanceof SocketException ? true : toErrorType instanceof UnknownHostException) ? ErrorType.NetworkError : ErrorType.AppError);
    }

    public static final SelectionErrorType toSelectionErrorType(Throwable toSelectionErrorType) {
        SelectionErrorType selectionErrorType;
        // This test runs before the general mapping, because otherwise an empty selection would
        // fall through to AppError.
        if (toSelectionErrorType instanceof SelectionEmptyException) {
            selectionErrorType = SelectionErrorType.EmptySelection;
        } else {
            switch (toErrorType(toSelectionErrorType)) {
                case BackendError:
                    selectionErrorType = SelectionErrorType.BackendError;
                    break;
                case NetworkError:
                    selectionErrorType = SelectionErrorType.NetworkError;
                    break;
                case ParserError:
                    selectionErrorType = SelectionErrorType.ParserError;
                    break;
                case AppError:
                    selectionErrorType = SelectionErrorType.AppError;
                    break;
                // Not reached in practice, because toErrorType only returns the four constants
                // handled above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return selectionErrorType;
    }

    /**
     * For a JsonParseException or HttpException that has a cause, the message comes from the
     * cause, recursively. The recursive call never returns null, so a cause with no message yields
     * "" rather than the wrapper's message. Without a cause the wrapper's own message is used, and
     * a null message always becomes "".
     */
    public static final String getErrorMessage(Throwable throwable) {
        String errorMessage;
        if (throwable instanceof JsonParseException ? true : throwable instanceof HttpException) {
            Throwable cause = throwable.getCause();
            String errorMessage2 = cause != null ? getErrorMessage(cause) : null;
            errorMessage2 = errorMessage2 == null ? throwable.getMessage() : errorMessage2;
            errorMessage = errorMessage2 == null ? "" : errorMessage2;
        } else {
            errorMessage = throwable.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
        }
        return errorMessage;
    }

    /**
     * Unwraps the same way as getErrorMessage and returns a simple class name; for example, an
     * HttpException caused by a SocketTimeoutException yields "SocketTimeoutException".
     */
    public static final String getErrorName(Throwable throwable) {
        String errorName;
        if (throwable instanceof JsonParseException ? true : throwable instanceof HttpException) {
            Throwable cause = throwable.getCause();
            String errorName2 = cause != null ? getErrorName(cause) : null;
            errorName = errorName2 == null ? throwable.getClass().getSimpleName() : errorName2;
        } else {
            errorName = throwable.getClass().getSimpleName();
        }
        return errorName;
    }
}
