/*
 * Declares the contract every converter shares: the class it handles.
 */
package time.converter;

public interface Converter {
    Class<?> getSupportedType();
}
