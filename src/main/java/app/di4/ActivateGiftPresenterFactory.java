package app.di4;

/**
 * Declares no members; the factories and providers of its screen store an instance and only
 * check it for null.
 */
public final class ActivateGiftPresenterFactory {}
