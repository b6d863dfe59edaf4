package player;

/**
 * Has no members; ModuleProviderFactory uses an instance of it only to null-check the module.
 */
public final class GalteTecModule {
}
