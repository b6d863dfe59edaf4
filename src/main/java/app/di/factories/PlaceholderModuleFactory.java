/*
 * Declares an empty final class with no fields or methods, only the implicit default constructor.
 */
package app.di.factories;

public final class PlaceholderModuleFactory {
}
