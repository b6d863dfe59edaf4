package hk

/**
 * RxAndroid's schedulers under the short name that the code imports them by.
 */
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
