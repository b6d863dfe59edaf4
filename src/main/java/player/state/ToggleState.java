/*
 * Holds two mutable flags, both false until a caller sets them.
 */
package player.state;

public final class ToggleState {

    public boolean visible;
    public boolean enabled;

}
