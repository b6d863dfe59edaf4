package reactive;

/** A function of two stream values: RxJava's BiFunction under the name that the compiled code uses. */
public interface Combiner<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
