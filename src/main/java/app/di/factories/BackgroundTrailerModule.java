/*
 * Stateless class with only a public no-argument constructor and nothing else.
 */
package app.di.factories;

public final class BackgroundTrailerModule {
  public BackgroundTrailerModule() {
  }
}
