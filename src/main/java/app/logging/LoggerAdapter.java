/*
 * Casts a LoggerImpl to Logger2, which throws ClassCastException when that object does not
 * implement Logger2.
 */
package app.logging;

import app.state.LoggerImpl;

public final class LoggerAdapter {
    public static final Logger2 asLogger(final LoggerImpl loggerImpl) throws UnsupportedOperationException {
        return (Logger2)loggerImpl;
    }
}
