/*
 * A callback that runs one action taking no arguments and returning nothing.
 */
package app.animation;

public interface ActionCallback {
    void perform();
}
