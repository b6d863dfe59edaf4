package app.di.factories;

/**
 * Has no fields or methods, so it carries no state or behaviour.
 * Declares no members, so any instance is interchangeable with any other.
 */
public final class EmptyModule {}
