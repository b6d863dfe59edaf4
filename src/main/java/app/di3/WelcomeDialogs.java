package app.di3;

/**
 * Named by the injection error messages; has no members.
 */
public final class WelcomeDialogs {
}
