/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package app.di.factories;

public final class BlankModule {}
