package navigation;

/**
 * Marks the arguments that a screen is opened with.
 */
public interface ArgsValue {
}
