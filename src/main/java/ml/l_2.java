package ml;

/** A function of 1 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
