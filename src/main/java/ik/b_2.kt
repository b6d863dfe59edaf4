package ik

/**
 * RxJava's Disposable under the short name that the code imports it by.
 */
typealias b_2 = io.reactivex.disposables.Disposable
