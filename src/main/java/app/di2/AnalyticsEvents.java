package app.di2;

/**
 * The div module's analytics binding; its provision only hands it on.
 */
public interface AnalyticsEvents {
}
