package io.reactivex.internal.operators.observable

/**
 * RxJava 2's map operator under the name the code writes out: t_2(source, mapper).
 */
typealias t_2<T, U> = ObservableMap<T, U>
