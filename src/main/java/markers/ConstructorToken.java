package markers;

/**
 * Selects one of ModuleFactory's constructors that take the same module; never read.
 */
public final class ConstructorToken {
}
