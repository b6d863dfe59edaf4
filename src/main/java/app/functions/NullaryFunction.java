package app.functions;

/** A function of 0 argument(s), the Kotlin function type under the name that the compiled code uses. */
public interface NullaryFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
