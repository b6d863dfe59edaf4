package player;

/**
 * Has no members; providers use an instance of it only to null-check the module.
 */
public final class TimingsModule {
}
