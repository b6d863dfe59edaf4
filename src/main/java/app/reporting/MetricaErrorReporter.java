package app.reporting;

/**
 * The error reporter that sends through the metrica SDK (YandexMetricaTracker).
 */
public interface MetricaErrorReporter extends ErrorReporter {
}
