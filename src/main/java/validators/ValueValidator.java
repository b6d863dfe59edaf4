package validators;

/**
 * A rule that one property value must meet.
 */
public interface ValueValidator<T> {

    boolean isValidValue(T value);
}
