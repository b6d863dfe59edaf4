package app.di.factories;

/**
 * Declares no members; the payment success factories and providers store an instance and only
 * check it for null.
 */
public final class AnalyticsEvents {}
