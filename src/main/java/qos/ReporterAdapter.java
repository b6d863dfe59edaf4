package qos;

import app.monitoring.qos.EventSink;

/**
 * Same shape as ReporterHolder: one EventSink reference, fixed at construction.
 */
public final class ReporterAdapter {
    public final EventSink reporter;

    public ReporterAdapter(EventSink eventSink) {
        reporter = eventSink;
    }

}
