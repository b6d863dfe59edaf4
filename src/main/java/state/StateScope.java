package state;

/**
 * The state scope a component works in (see app.di.ComponentProvider); it declares no members of its own.
 */
public interface StateScope {
}
