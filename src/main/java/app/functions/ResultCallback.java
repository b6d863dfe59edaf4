package app.functions;

/** A function of one argument that post-processes a result, the Kotlin function type under the name that the compiled code uses. */
public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
