package ru.syreno.data.utils

import app.error.ValueHolder
import io.reactivex.Observable

/** An observable that completes at once without items. */
fun <T : Any> emptyObservable(): Observable<T> = Observable.empty()

/** Each item mapped through [mapper]. */
fun <T : Any, R : Any> Observable<T>.mapItems(mapper: (T) -> R): Observable<R> = map { mapper(it) }

/**
 * One optional part of a tuple: a failure or an empty source gives one empty holder, so the tuple
 * that zips it still gets built, with that part missing.
 */
fun <T : Any> Observable<ValueHolder<T>>.toTupleObservable(): Observable<ValueHolder<T>> =
    onErrorReturnItem(ValueHolder()).defaultIfEmpty()
