package app.di.factories;

/**
 * Has no members, so every instance behaves the same.
 */
public final class SportTeamModule {
}
