/*
 * Keeps one EventSink reference, set once at construction and never reassigned.
 */
package app.monitoring.qos;

public final class ReporterHolder {
    public final EventSink reporter;

    public ReporterHolder(EventSink eventSink) {
        reporter = eventSink;
    }

}
