package app.functions;

/** A function of 5 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
