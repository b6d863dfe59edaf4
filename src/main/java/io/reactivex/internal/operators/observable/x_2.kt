package io.reactivex.internal.operators.observable

/**
 * RxJava 2's onErrorReturn operator under the name the code writes out: x_2(source, valueSupplier),
 * where the supplier turns the error into the value emitted instead.
 */
typealias x_2<T> = ObservableOnErrorReturn<T>
