package app.analytics;

/**
 * The value SdkServiceFactory binds for the metrics sender; nothing calls a member of it.
 */
public final class MetricsSender {
}
