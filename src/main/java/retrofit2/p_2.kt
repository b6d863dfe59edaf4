package retrofit2

/**
 * Retrofit's Response under the name the code writes out.
 */
typealias p_2<T> = Response<T>
