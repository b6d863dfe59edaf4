/*
 * Empty final class with no members, holding no state or behavior.
 */
package app.di.factories;

public final class PlaceholderModule3 {}
