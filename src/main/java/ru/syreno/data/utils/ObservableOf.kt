@file:JvmName("ObservableOf")

package ru.syreno.data.utils

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** A source of the one value. */
fun <T : Any> observableOf(value: T): Observable<T> = Observable.just(value)

/**
 * The source's values paired with a null error; a failure, the timeout's included, becomes one
 * pair of a null value and the error, so the stream ends normally.
 */
fun <T : Any> withTimeout(source: Observable<T>, timeout: Long, unit: TimeUnit): Observable<Pair<T?, Throwable?>> =
    source.timeout(timeout, unit)
        .map<Pair<T?, Throwable?>> { it to null }
        .onErrorReturn { null to it }

/**
 * An error is handed to [errorHandler] first, then replaced by the value [fallback] gives for it.
 */
fun <T> Observable<T>.withErrorHandling(
    errorHandler: Consumer<in Throwable>,
    fallback: Function<in Throwable, out T>
): Observable<T> = doOnError(errorHandler).onErrorReturn(fallback)
