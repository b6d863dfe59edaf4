/*
 * Extension helpers for RxJava chains over Retrofit responses and ValueHolder results. The
 * response helpers unwrap Response<T> through ResponseUnwrapper, turn 404 and 412 codes into typed
 * exceptions and report errors through HttpLogger. The ValueHolder helpers wrap items so that an
 * empty holder stands for no value, and they choose fallbacks by error type. The remaining helpers
 * create sources from values, errors, futures, suppliers and a timer.
 */
package ru.syreno.data.utils

import app.error.ErrorAdapter
import app.error.ErrorFallbackMapper
import app.error.ErrorProcessor
import app.error.ItemProviderMapper
import app.error.ResponseUnwrapper
import app.error.ValueHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.internal.operators.observable.ObservableError
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.internal.operators.observable.ObservableFromFuture
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import app.reporting.HttpLogger
import retrofit2.HttpException
import retrofit2.Response
import ru.syreno.data.exception.AuthRequiredException
import ru.syreno.data.exception.ObjectNotFoundException
import ru.syreno.data.exception.SubprofileNotFoundException
import subscription.ActiveUserSubprofileRepository
import app.util2.handleApiErrors
import xk.a_2

fun <T : Any> Observable<Response<T>>.unwrapApiResponse(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger
): Observable<T> {
    // Keeps only the payload and drops the String? half of the pair built by mapErrorsToPair.
    return ObservableMap(mapErrorsToPair(errorAdapter, networkErrorReporter)) { it.first }
}

fun <T : Any> Single<Response<T>>.unwrapSingleResponse(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger
): Single<T> {
    // The same unwrapper as the Observable path but constructed with 1 instead of 0; its output is
    // cast to a pair and only the first element is kept.
    val unwrapped = SingleMap(this, ResponseUnwrapper(errorAdapter, networkErrorReporter, 1))
    return SingleMap(unwrapped) { (it as Pair<T, String?>).first }
}

fun <T : Any> Observable<Response<T>>.unwrapOrDefault(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger,
    defaultValue: T
): Observable<T> {
    // An ObjectNotFoundException ends the stream with defaultValue as its last item; any other
    // error is reported and rethrown, so the subscriber still receives an error.
    return ObservableOnErrorReturn(
        unwrapApiResponse(errorAdapter, networkErrorReporter),
    ) { error ->
        // ObjectNotFoundException gives the default and is not reported; other errors are.
        if (error !is ObjectNotFoundException) {
            // The Retrofit response is passed only for an HttpException and is null for other
            // errors.
            networkErrorReporter.reportRetrofitError(error, (error as? HttpException)?.response())
            throw error
        }
        defaultValue
    }
}

fun <T : Any> Observable<Response<T>>.mapErrorsToPair(
    errorAdapter: ErrorAdapter,
    networkErrorReporter: HttpLogger
): Observable<Pair<T, String?>> {
    return ObservableMap(this, ResponseUnwrapper(errorAdapter, networkErrorReporter, 0) as Function<Response<T>, Pair<T, String?>>)
}

/**
 * A single item holding no value, which the result helpers treat as no data.
 */
fun <T : Any> emptyResult(): Observable<ValueHolder<T>> {
    return ValueHolder<T>().toObservable()
}

fun <T : Any> Observable<T>.toResult(): Observable<ValueHolder<T>> {
    return map { ValueHolder(it) }
}

fun <T : Any, R> Observable<T>.mapToResult(mapper: (T) -> R?): Observable<ValueHolder<R>> {
    return map { ValueHolder(mapper(it)) }
}

/**
 * Emits an empty holder only when the source completes without emitting anything.
 */
fun <T> Observable<ValueHolder<T>>.defaultIfEmpty(): Observable<ValueHolder<T>> {
    return defaultIfEmpty(ValueHolder())
}

fun <T> Observable<T>.onErrorReturnFrom(itemProvider: (Throwable) -> T): Observable<T> {
    return onErrorResumeNext(ItemProviderMapper(itemProvider, 0) as Function<Throwable, Observable<T>>)
}

/**
 * Returns null without calling handler for an AuthRequiredException; otherwise returns the
 * handler's result.
 */
fun <T> Throwable.handleNonAuthError(handler: (Throwable) -> T): T? {
    return this.takeUnless { it is AuthRequiredException }?.let {
        handler(it)
    }
}

/**
 * Auth errors pass through unchanged, while any other error is replaced by item followed by
 * completion.
 */
fun <T : Any> Observable<T>.onNotAuthErrorReturnItem(item: T): Observable<T> {
    return onErrorResumeNext(Function<Throwable, Observable<T>> { error ->
        if (error is AuthRequiredException) observableError<T>(error) else item.toObservable()
    })
}

fun <T> Observable<T>.onErrorReturnIf(
    predicate: (Throwable) -> Boolean,
    handler: (Throwable) -> T
): Observable<T> {
    return onErrorResumeNext(ErrorFallbackMapper(predicate, handler, 0) as Function<Throwable, Observable<T>>)
}

fun <T : Any> Observable<ValueHolder<T>>.onNotHandledErrorReturnEmpty(
    predicate: (Throwable) -> Boolean
): Observable<ValueHolder<T>> = onNotHandledErrorReturnItem(predicate, ValueHolder())

/**
 * The handler ignores the throwable and always yields the same item.
 */
fun <T : Any> Observable<T>.onNotHandledErrorReturnItem(
    predicate: (Throwable) -> Boolean,
    item: T
): Observable<T> = onErrorReturnIf(predicate) { item }

/**
 * A 404 is thrown as ObjectNotFoundException before handleApiErrors runs, so such a response never
 * reaches it as an item.
 */
fun <T : Any> Observable<Response<T>>.processApiResponse(apiProcessor: ErrorProcessor): Observable<Response<T>> {
    return this
        .doOnNext { if (it.code() == 404) throw ObjectNotFoundException() }
        .handleApiErrors(apiProcessor, 404)
}

/**
 * Each item is paired with a null error, and a failure becomes one (null, error) pair that ends
 * the stream. A timeout of zero or less skips the timeout. With 500 ms, a gap longer than 500 ms
 * before the first item or between items yields one pair with a TimeoutException.
 */
fun <T : Any> Observable<T>.timeoutWithError(
    timeout: Long = 0L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS
): Observable<Pair<T, Throwable?>> {
    return map { Pair<T, Throwable?>(it, null) }
        .let { if (timeout > 0) it.timeout(timeout, timeUnit) else it }
        .onErrorReturn { Pair(null, it) as Pair<T, Throwable?> }
}

fun <T : Any> Observable<Response<T>>.ensureActiveSubprofile(
    activeUserSubprofileRepository: ActiveUserSubprofileRepository
): Observable<Response<T>> {
    return ObservableMap(this) { it.checkSubprofileNotFound(activeUserSubprofileRepository) }
}

fun <T : Any> Response<T>.checkSubprofileNotFound(
    activeUserSubprofileRepository: ActiveUserSubprofileRepository
): Response<T> = apply {
    // Only a failed 412 while a timestamp is set throws; the timestamp is cleared first, so an
    // immediate second 412 passes through as a plain response.
    if (!isSuccessful && code() == 412 && activeUserSubprofileRepository.timestamp != null) {
        activeUserSubprofileRepository.timestamp = null
        throw SubprofileNotFoundException(HttpException(this))
    }
}

fun <T : Any> T.toObservable(): Observable<T> = ObservableJust(this)
fun <T : Any, E : Throwable> E.errorObservable(): Observable<T> =
    ObservableError(Functions.justCallable(this))
fun <T : Any> observableError(error: Throwable): Observable<T> = error.errorObservable()

// Subscribed on the first scheduler, observed on the second.
fun <T> Single<T>.applySchedulers(subscribeScheduler: io.reactivex.Scheduler, observeScheduler: io.reactivex.Scheduler): Single<T> =
    subscribeOn(subscribeScheduler).observeOn(observeScheduler)
/**
 * The zero timeout with a null unit makes the source wait on the future without a time limit.
 */
fun <F : Future<T>, T : Any> F.fromFuture(cancelOnDispose: Boolean): Observable<T> {
    val source: Observable<T> = ObservableFromFuture(this, 0L, null)
    if (cancelOnDispose) {
        // Disposing the subscription cancels the future and interrupts it if it is running.
        return ObservableDoOnLifecycle(source, Functions.emptyConsumer()) { cancel(true) }
    }
    return source
}
/**
 * The supplier is called on each subscription, not at creation.
 */
fun <F : () -> T, T : Any> F.fromSupplier(): Observable<T> = ObservableFromCallable { this() }

// The same source in the call form that takes the supplier as an argument.
@JvmName("fromSupplierOf")
fun <T : Any> fromSupplier(supplier: () -> T): Observable<T> = supplier.fromSupplier()

/**
 * The first tick, and so the first subscription to the source, comes after one period; with the
 * default of 2 seconds it comes at 2 s, then 4 s, and so on. Each tick resubscribes the source
 * through flatMap, so slow runs can overlap and interleave. The stream never completes on its own.
 */
fun <T : Any>
Observable<T>.repeatPolling(periodTime: Long = 2, timeUnit: TimeUnit = TimeUnit.SECONDS): Observable<Any> =
    Observable.interval(periodTime, periodTime, timeUnit, a_2.b)
        .flatMap { this }

/** The values that the holders hold; an empty holder emits nothing. */
fun <T : Any> Observable<ValueHolder<T>>.unwrap(): Observable<T> = filter { it.value != null }.map { it.value!! }

/** Each item in a holder; a source that fails or ends without items gives one empty holder. */
fun <T : Any> Observable<T>.ignoreErrors(): Observable<ValueHolder<T>> =
    map { ValueHolder(it) }.onErrorReturnItem(ValueHolder()).defaultIfEmpty(ValueHolder())

/** The held value's own source of results; an empty holder gives one empty result. */
fun <T : Any, R : Any> Observable<ValueHolder<T>>.flatMapValue(mapper: (T) -> Observable<ValueHolder<R>>): Observable<ValueHolder<R>> =
    flatMap { holder -> holder.value?.let(mapper) ?: emptyResult() }
