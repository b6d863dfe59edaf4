/*
 * A Closeable whose close declares no checked IOException.
 */
package app.disposable;

import java.io.Closeable;

public interface Disposable
extends Closeable {
    public static final int ZERO = 0;

    @Override
    public void close();
}
