/*
 * Lets an implementer hand out its g0.h_2 instance through getHolder.
 */
package navigation;

public interface NavigationHost {
    g0.h_2 getHolder();
}
