/*
 * Stateless module with only an empty no-argument constructor.
 */
package app.di4;

public final class UpdateLoadingModule {
    public UpdateLoadingModule() {
    }
}
