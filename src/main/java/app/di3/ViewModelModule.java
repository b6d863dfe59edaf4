/*
 * Declares an empty final class that has no members and so adds no behavior.
 */
package app.di3;

public final class ViewModelModule {
}
