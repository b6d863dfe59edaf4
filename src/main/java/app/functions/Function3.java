package app.functions;

/** A function of 3 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
