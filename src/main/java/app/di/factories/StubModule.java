/*
 * An empty final class with no fields or methods, holding no state.
 */
package app.di.factories;

public final class StubModule {}
