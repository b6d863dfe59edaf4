/*
 * Single-method contract for a component whose setup runs when initialize() is called.
 */
package app.android.res;

public interface Initializer {
    void initialize();
}
