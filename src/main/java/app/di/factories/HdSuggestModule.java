/*
 * Declares a final class with no members; HdSuggestViewModelFactory2 stores an instance as its
 * module.
 */
package app.di.factories;

public final class HdSuggestModule {}
