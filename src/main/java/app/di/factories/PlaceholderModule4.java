/*
 * Empty final class with no members beyond the default constructor.
 */
package app.di.factories;

public final class PlaceholderModule4 {}
