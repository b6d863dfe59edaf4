package app.di.factories;

/**
 * Declares no members; the content player's factories store an instance and only check it for
 * null.
 */
public final class GradientBadgeDrawable {}
