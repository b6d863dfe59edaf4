package fk

/**
 * RxJava 2's Observable, Scheduler and Single under the short names that the code writes out.
 */
typealias j_2<T> = io.reactivex.Observable<T>

typealias n_2 = io.reactivex.Scheduler

typealias o_2<T> = io.reactivex.Single<T>
