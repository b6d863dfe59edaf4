package app.di5;

/**
 * Declares no members; the factories it selects store an instance and only check it for null.
 */
public final class BindFilter {}
