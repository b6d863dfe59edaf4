package app.functions;

/** A function of one argument that post-processes a result, the Kotlin function type under the name that the compiled code uses. */
public interface ResultCallback extends ml.l_2<Object, Object> {
}
