/*
 * Supplies an ErrorDebugger through its single method, getResult.
 */
package rw;

import app.debug.ErrorDebugger;

public interface ResultProvider {
    ErrorDebugger getResult();
}
