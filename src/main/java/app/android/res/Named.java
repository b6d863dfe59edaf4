/*
 * Contract for any object that can report a name string.
 */
package app.android.res;

public interface Named {
    String getName();
}
