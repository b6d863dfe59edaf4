/*
 * Declares one no-argument release() method that returns nothing.
 */
package lifecycle;

public interface Releasable {
    void release();
}
