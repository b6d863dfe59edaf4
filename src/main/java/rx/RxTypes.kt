package rx

/**
 * The RxJava 2 types under the short names that the code imports them by.
 */
typealias Observable<T> = io.reactivex.Observable<T>

typealias Scheduler = io.reactivex.Scheduler
