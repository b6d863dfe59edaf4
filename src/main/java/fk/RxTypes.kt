package fk

/**
 * The RxJava 2 types under the short names that the code imports them by.
 */
typealias Observable<T> = io.reactivex.Observable<T>

typealias j_2<T> = io.reactivex.Observable<T>

typealias Scheduler = io.reactivex.Scheduler

typealias n_2 = io.reactivex.Scheduler

typealias o_2<T> = io.reactivex.Single<T>
