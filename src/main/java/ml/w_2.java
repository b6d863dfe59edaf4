package ml;

/** A function of 9 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface w_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.jvm.functions.Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> {
}
