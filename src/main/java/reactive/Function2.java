package reactive;

/** A mapping of stream items: RxJava's Function under the name that the compiled code uses. */
public interface Function2<T, R> extends io.reactivex.functions.Function<T, R> {
}
