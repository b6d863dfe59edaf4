/*
 * Declares a single method that returns a time as a long for one boolean flag.
 */
package music.time;

public interface TimeSource {
    long getTime(boolean z);
}
