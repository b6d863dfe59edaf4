package ml;

/** A function of 6 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface t_2<P1, P2, P3, P4, P5, P6, R> extends kotlin.jvm.functions.Function6<P1, P2, P3, P4, P5, P6, R> {
}
