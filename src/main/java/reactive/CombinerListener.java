package reactive;

/** A consumer of stream items or errors: RxJava's Consumer under the name that the compiled code uses. */
public interface CombinerListener<T> extends io.reactivex.functions.Consumer<T> {
}
