/*
 * Empty class; HdBackgroundTrailerPlayerViewModelProvider only null-checks it, reading no state.
 */
package app.di.factories;

public final class HdHomePageModule {
}
