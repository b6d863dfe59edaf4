package app.di5;

/**
 * Has no members, so every instance behaves the same.
 */
public final class InteractorModule {
}
