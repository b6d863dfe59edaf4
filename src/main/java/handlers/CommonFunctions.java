package handlers;

import io.reactivex.functions.Predicate;
import retrofit2.HttpException;

/**
 * Shared predicates of the purchase flow.
 */
public final class CommonFunctions implements Predicate<Throwable> {
    /** A verification the backend answered with an HTTP error ends quietly; any other error fails it. */
    public static final CommonFunctions PURCHASE_ERROR_FILTER = new CommonFunctions();

    @Override
    public boolean test(Throwable error) {
        return error instanceof HttpException;
    }
}
