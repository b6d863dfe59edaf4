package mappers;

import kotlin.jvm.functions.Function1;

/**
 * A mapper of a response model to the list it holds, which the Rx wrappers of purchase/ apply.
 */
public interface MapperFunction<T, R> extends Function1<T, R> {
}
