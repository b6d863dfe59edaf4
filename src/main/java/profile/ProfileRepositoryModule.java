package profile;

/**
 * Stateless. ProviderSwitch only requires an instance to be non-null.
 */
public final class ProfileRepositoryModule {
}
