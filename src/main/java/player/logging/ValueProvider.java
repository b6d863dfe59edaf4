/*
 * Supplies a single untyped value through get().
 */
package player.logging;

public interface ValueProvider {
    Object get();
}
