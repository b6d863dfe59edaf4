/*
 * Wraps another Retrofit call adapter so that the Observable or Single it produces recovers from
 * errors through a function built around this wrapper: FunctionDispatcher for an Observable,
 * ViewModelFunction for a Single. The response type comes unchanged from the wrapped adapter, and
 * any other adapted type fails with IllegalStateException.
 */
package app.adapter

import app.error.ErrorAdapter
import app.functions2.FunctionDispatcher
import app.functions2.ViewModelFunction
import io.reactivex.Observable as RxObservable
import io.reactivex.functions.Function
import io.reactivex.Single as RxSingle
import java.lang.reflect.Type

class RxCallAdapterWrapper<R>(
    @JvmField val callAdapter: retrofit2.CallAdapter<R, *>,
    @JvmField val scheduler: ErrorAdapter
) : retrofit2.CallAdapter<R, Any> {

    override fun responseType(): Type {
        return callAdapter.responseType()
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: retrofit2.Call<R>): Any {
        // The delegate adapts first, so the type check sees the real Rx type it returned.
        return when(val result = callAdapter.adapt(call)) {
            is RxObservable<*> -> (result as RxObservable<Any?>).onErrorResumeNext(FunctionDispatcher(this) as Function<Throwable, RxObservable<Any?>>)
            is RxSingle<*> -> (result as RxSingle<Any?>).onErrorResumeNext(ViewModelFunction(this) as Function<Throwable, RxSingle<Any?>>)
            else -> throw IllegalStateException("unsupported type: $result")
        }
    }

}
