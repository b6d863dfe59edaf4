/*
 * Declares an empty final class with no members at all.
 */
package app.di5;

public final class EmptyMarker {}
