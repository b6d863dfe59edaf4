package ml;

/** A function of 2 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
