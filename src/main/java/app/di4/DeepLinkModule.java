package app.di4;

/**
 * Has no members, so every instance behaves the same.
 */
public final class DeepLinkModule {
}
