package reactive

/** The emitter of a single value: RxJava's SingleEmitter under the name that the compiled code uses. */
typealias ValueEmitter<T> = io.reactivex.SingleEmitter<T>
