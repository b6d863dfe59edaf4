/*
 * Empty class with no fields or methods, so it holds no state.
 */
package app.player.wiring;

public final class PlaceholderModule {
}
