/*
 * Holds two calls and the values they produce. Once both values are set, it merges them with a
 * combining function and passes the outcome to the error callback if combining throws, or to the
 * result callback otherwise.
 */
package app.network3;

import network.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import java.util.concurrent.locks.ReentrantLock;

public final class ZipCallCombiner<First, Second, Result> {
    public final Call<ApiResponse<First>> firstCall;
    public final Call<ApiResponse<Second>> secondCall;
    public final Function2<First, Second, Result> combiner;
    public final Function1<Result, Unit> onResult;
    public final Function1<Throwable, Unit> onError;
    public final ReentrantLock lock;
    public boolean done;
    public First firstValue;
    public Second secondValue;

    public ZipCallCombiner(Call<ApiResponse<First>> firstCall, Call<ApiResponse<Second>> secondCall, Function2<? super First, ? super Second, ? extends Result> combiner, Function1<? super Result, Unit> onResult, Function1<? super Throwable, Unit> onError) {
        this.firstCall = firstCall;
        this.secondCall = secondCall;
        this.combiner = (Function2<First, Second, Result>) combiner;
        this.onResult = (Function1<Result, Unit>) onResult;
        this.onError = (Function1<Throwable, Unit>) onError;
        this.lock = new ReentrantLock();
    }

    /**
     * Both firstValue and secondValue must be set first; a missing one throws
     * IllegalStateException before the combiner runs, and that exception does not go to onError.
     */
    public final void combine() {
        Object result;
        First firstValue = this.firstValue;
        if (firstValue == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        Second secondValue = this.secondValue;
        if (secondValue == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Any throwable from the combiner is wrapped as a Kotlin Result failure instead of
        // propagating.
        try {
            result = this.combiner.invoke(firstValue, secondValue);
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        // Only one callback fires: onError for a failure, onResult otherwise.
        Object error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            this.onError.invoke((Throwable) error);
        }
        Function1<Result, Unit> function1 = this.onResult;
        // A null result from the combiner is not a failure, so it still goes to onResult.
        if (!(result instanceof kotlin.Result.Failure)) {
            function1.invoke((Result) result);
        }
    }
}
