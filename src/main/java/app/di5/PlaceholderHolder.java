/*
 * Declares an empty final class with no members or behavior.
 */
package app.di5;

public final class PlaceholderHolder {
}
