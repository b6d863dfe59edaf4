package app.reflect2;

import java.lang.reflect.AccessibleObject;

/** Opens a member for reflection on the oldest platforms, where nothing can refuse it. */
final class LegacyAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject obj) {
        obj.setAccessible(true);
    }
}
