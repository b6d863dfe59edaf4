package ru.syreno.data.utils

import app.core2.DelegatingCallback
import app.error.ErrorAdapter
import app.error.ErrorFallbackMapper
import app.error.ErrorProcessor
import app.error.ItemProviderMapper
import app.error.ResponseUnwrapper
import error.ValueHolder
import io.reactivex.Observable as j_2
import io.reactivex.Single as o_2
import functions.BodyExtractors
import app.functions2.DataMapper
import app.functions2.DispatchFunction
import app.functions2.FunctionDispatcher
import app.functions2.ResponseMapper
import app.functions2.SwitchFunction
import app.functions2.SwitchingFunction
import interop.SupplierCallable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.m_2
import io.reactivex.internal.operators.observable.n_2
import io.reactivex.internal.operators.observable.r_2
import io.reactivex.internal.operators.observable.t_2
import io.reactivex.internal.operators.observable.x_2
import io.reactivex.internal.operators.single.f_2
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import purchase.ResultMappers
import app.reporting.HttpLogger
import retrofit2.HttpException
import retrofit2.Response
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.exception.SubprofileNotFoundException
import subscription.ActiveUserSubprofileRepository
import util.handleApiErrors
import validation.MultiRuleHandler
import xk.a_2

fun <T : Any> j_2<Response<T>>.unwrapApiResponse(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger
): j_2<T> {
    // Unwraps into a pair, then keeps only the extracted body.
    return t_2(mapErrorsToPair(errorAdapter, networkErrorReporter), BodyExtractors.pairBodyExtractor)
}

fun <T : Any> o_2<Response<T>>.unwrapSingleResponse(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger
): o_2<T> {
    // Only the first element of the unwrapped pair is emitted.
    val unwrapped = f_2(this, ResponseUnwrapper(errorAdapter, networkErrorReporter, 1))
    return f_2(unwrapped, ResultMappers.pairFirstMapper)
}

fun <T : Any> j_2<Response<T>>.unwrapOrDefault(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger,
    defaultValue: T
): j_2<T> {
    return x_2(
        unwrapApiResponse(errorAdapter, networkErrorReporter),
        SwitchingFunction(defaultValue, networkErrorReporter)
    )
}

fun <T : Any> j_2<Response<T>>.mapErrorsToPair(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger
): j_2<Pair<T, String?>> {
    return t_2(this, ResponseUnwrapper(errorAdapter, networkErrorReporter, 0))
}

fun <T : Any> emptyResult(): j_2<ValueHolder<T>> {
    return ValueHolder<T>().toObservable()
}

fun <T : Any> j_2<T>.toResult(): j_2<ValueHolder<T>> {
    return n(ResultMappers.identityMapper)
}

fun <T : Any, R> j_2<T>.mapToResult(mapper: (T) -> R): j_2<ValueHolder<R>> {
    return t_2(this, SwitchFunction(mapper))
}

fun <T> j_2<ValueHolder<T>>.defaultIfEmpty(): j_2<ValueHolder<T>> {
    // An empty upstream emits one empty ValueHolder instead of completing with no items.
    return s(ValueHolder())
}

fun <T> j_2<T>.onErrorReturnFrom(itemProvider: (Throwable) -> T): j_2<T> {
    return q(ItemProviderMapper(itemProvider, 0))
}

/**
 * An AuthRequiredException never reaches the handler; the result is null instead.
 */
fun <T> Throwable.handleNonAuthError(handler: (Throwable) -> T): T? {
    return this.takeUnless { it is AuthRequiredException }?.let {
        handler(it)
    }
}

fun <T : Any> j_2<T>.onNotAuthErrorReturnItem(item: T): j_2<T> {
    return onErrorReturnFrom { item }
}

fun <T> j_2<T>.onErrorReturnIf(
    predicate: (Throwable) -> Boolean,
    handler: (Throwable) -> T
): j_2<T> {
    return q(ErrorFallbackMapper(predicate, handler, 0))
}

fun <T : Any> j_2<ValueHolder<T>>.onNotHandledErrorReturnEmpty(
    predicate: (Throwable) -> Boolean
): j_2<ValueHolder<T>> = onNotHandledErrorReturnItem(predicate, ValueHolder())

fun <T : Any> j_2<T>.onNotHandledErrorReturnItem(
    predicate: (Throwable) -> Boolean,
    item: T
): j_2<T> = onErrorReturnIf(predicate) { item }

fun <T : Any> j_2<Response<T>>.processApiResponse(apiProcessor: ErrorProcessor): j_2<Response<T>> {
    return this
        .f(MultiRuleHandler.API_RESPONSE_CONSUMER, Functions.d, Functions.c, Functions.c)
        .handleApiErrors(apiProcessor, 404)
}

fun <T : Any> j_2<T>.timeoutWithError(
    timeout: Long = 0L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS
): j_2<Pair<T, Throwable?>> {
    // The timeout applies only when it is positive, so the default of 0 means no timeout.
    return n(DataMapper.unitFromResponse)
        .let { if (timeout > 0) app.android.res.C(timeout, timeUnit) else it }
        .r(ResponseMapper.errorPair)
}

fun <T : Any> j_2<Response<T>>.ensureActiveSubprofile(
    activeUserSubprofileRepository: ActiveUserSubprofileRepository
): j_2<Response<T>> {
    return t_2(this, FunctionDispatcher(activeUserSubprofileRepository))
}

fun <T : Any> Response<T>.checkSubprofileNotFound(
    activeUserSubprofileRepository: ActiveUserSubprofileRepository
): Response<T> = apply {
    // Throws only for an unsuccessful 412 while a timestamp is stored. The timestamp is cleared
    // first, so a repeated 412 passes through until it is set again.
    if (!isSuccessful && code() == 412 && activeUserSubprofileRepository.timestamp != null) {
        activeUserSubprofileRepository.timestamp = null
        throw SubprofileNotFoundException(HttpException(this))
    }
}

fun <T : Any> T.toObservable(): j_2<T> = r_2(this)
fun <T : Any, E : Throwable> E.errorObservable(): j_2<T> =
    io.reactivex.internal.operators.observable.j_2(Functions.m_2(this))
fun <F : Future<T>, T : Any> F.fromFuture(cancelOnDispose: Boolean): j_2<T> {
    val source: j_2<T> = n_2(this, 0L, null)
    // When this is false, the plain future-backed source is returned unwrapped.
    if (cancelOnDispose) {
        return io.reactivex.internal.operators.observable.f_2(source, Functions.d, DelegatingCallback(this))
    }
    return source
}
fun <F : () -> T, T : Any> F.fromSupplier(): j_2<T> = m_2(SupplierCallable(this))

fun <T : Any>
/**
 * The same value is used as both the first delay and the period, so nothing starts until one full
 * period (2 seconds by default) has passed.
 */
j_2<T>.repeatPolling(periodTime: Long = 2, timeUnit: TimeUnit = TimeUnit.SECONDS): j_2<Any> =
    j_2.k(periodTime, periodTime, timeUnit, a_2.b)
        .j(DispatchFunction(this))
