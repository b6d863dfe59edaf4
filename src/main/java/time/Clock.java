/*
 * Single-method source of a current time, returned as a long.
 */
package time;

public interface Clock {

    long getTime();

}
