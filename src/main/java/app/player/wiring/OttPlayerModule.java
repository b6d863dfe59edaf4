package app.player.wiring;

/**
 * Has no members; OttPlayerStrategyFactoryProvider (kind 0) only null-checks it.
 */
public final class OttPlayerModule {
}
