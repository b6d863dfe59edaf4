package reactive;

/** A task run once: RxJava's Action under the name that the compiled code uses. */
public interface Runner extends io.reactivex.functions.Action {
}
