package validators;

import java.util.List;

/**
 * A rule that a property's list of values must meet.
 */
public interface ListValidator<T> {

    boolean isValidList(List<T> valueList);
}
