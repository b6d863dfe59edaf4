/*
 * Declares an empty final class with no members.
 */
package app.di.factories;

public final class ProvidersPlaceholderTwo {}
