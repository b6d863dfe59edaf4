package holder;

/**
 * Tells apart the graph's factory constructors that take the same module; it carries nothing.
 */
public final class ProviderHolder {
}
