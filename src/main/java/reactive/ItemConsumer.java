package reactive;

/** A consumer of stream items: RxJava's Consumer under the name that the compiled code uses. */
public interface ItemConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
