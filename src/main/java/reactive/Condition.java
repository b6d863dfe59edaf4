package reactive;

/** A test of stream items: RxJava's Predicate under the name that the compiled code uses. */
public interface Condition<T> extends io.reactivex.functions.Predicate<T> {
}
