/*
 * Declares an empty final class that has no members at all.
 */
package app.di4;

public final class EmptyModule {
}
