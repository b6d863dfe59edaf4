package network2;

/**
 * The sink of LoggingInterceptor's pass-through mode; it holds nothing.
 */
public final class Predicate {
}
