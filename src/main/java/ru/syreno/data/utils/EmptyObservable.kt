package ru.syreno.data.utils

import app.error.ValueHolder
import io.reactivex.Observable as j_2

/** An observable that completes at once without items. */
fun <T : Any> emptyObservable(): j_2<T> = j_2.empty()

/** Each item mapped through [mapper]. */
fun <T : Any, R : Any> j_2<T>.mapItems(mapper: (T) -> R): j_2<R> = map { mapper(it) }

/**
 * One optional part of a tuple: a failure or an empty source gives one empty holder, so the tuple
 * that zips it still gets built, with that part missing.
 */
fun <T : Any> j_2<ValueHolder<T>>.toTupleObservable(): j_2<ValueHolder<T>> =
    onErrorReturnItem(ValueHolder()).defaultIfEmpty()
