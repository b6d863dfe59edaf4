package rxschedulers

/**
 * RxJava's schedulers under the short name that the code imports them by.
 */
typealias Schedulers = io.reactivex.schedulers.Schedulers
