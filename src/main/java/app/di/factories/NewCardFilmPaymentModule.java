/*
 * Empty module class, only null-checked by NewCardFilmPaymentViewModelFactory2.
 */
package app.di.factories;

public final class NewCardFilmPaymentModule {}
