package app.tags;

/**
 * Selects one of DelegatingProvider's constructors that take the same module; never read.
 */
public final class ProviderTag {
}
