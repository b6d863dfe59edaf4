/*
 * Empty class; NpsViewModelProvider receives it and only null-checks it before building.
 */
package app.di.factories;

public final class CommunicationModule {
}
