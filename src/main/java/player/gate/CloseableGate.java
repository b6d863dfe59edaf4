/*
 * Gate that can be shut by closeGate and also through Closeable.close.
 */
package player.gate;

import java.io.Closeable;

public interface CloseableGate extends ActionGate, Closeable {

   void closeGate();
}
