/*
 * Stateless marker type, reached through the shared INSTANCE singleton.
 */
package app.content;

public final class EmptyState {
    public static final EmptyState INSTANCE = new EmptyState();
}
