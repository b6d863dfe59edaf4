/*
 * Picks one shared accessor at class load: LegacyAccessor when AndroidVersion.sdkInt is below 9,
 * otherwise ModernAccessor.
 */
package app.reflect2;

import platform.AndroidVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public abstract void makeAccessible(AccessibleObject obj);

    public static final ReflectionAccessor accessor =
        AndroidVersion.sdkInt < 9
            ? new LegacyAccessor()
            : new ModernAccessor();
}
