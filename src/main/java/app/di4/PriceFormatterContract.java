package app.di4;

/**
 * Declares no members; the subscription payment factories store an instance and only check it
 * for null.
 */
public final class PriceFormatterContract {}
