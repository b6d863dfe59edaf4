package app.reflect2;

import java.lang.reflect.AccessibleObject;

/** Opens a member for reflection; a member that the platform keeps closed stays as it is. */
final class ModernAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject obj) {
        try {
            obj.setAccessible(true);
        } catch (SecurityException e) {
            // The caller's access then fails with the platform's own error.
        }
    }
}
