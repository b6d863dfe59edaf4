package app.player.wiring;

/**
 * Has no members; OttPlayerStrategyFactoryProvider (kind 1) only null-checks it.
 */
public final class OttPlayerStrategyModule {
}
