package app.functions;

/** A function of 1 argument(s), the property it initializes: the Kotlin function type under the name that the compiled code uses. */
public interface PropertyInitializer extends kotlin.jvm.functions.Function1<kotlin.reflect.KProperty<?>, Object> {
}
