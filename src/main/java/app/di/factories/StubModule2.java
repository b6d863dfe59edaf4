/*
 * Stateless module type with no fields and only an empty public constructor.
 */
package app.di.factories;

public final class StubModule2 {
    public StubModule2() {
    }
}
