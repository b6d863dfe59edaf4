/*
 * Holds a single final EventSink reference given to its constructor.
 */
package app.monitoring.qos;

public final class ReporterWrapper {
    public final EventSink reporter;

    public ReporterWrapper(EventSink eventSink) {
        reporter = eventSink;
    }

}
