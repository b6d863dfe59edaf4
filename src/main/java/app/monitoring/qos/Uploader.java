/*
 * Contract for sending a QosEvent and for flushing; both calls may throw IOException.
 */
package app.monitoring.qos;

import java.io.IOException;

import qos.QosEvent;

public interface Uploader {

    void send(QosEvent qosEvent) throws IOException;

    void flush() throws IOException;
}
