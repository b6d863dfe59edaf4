/*
 * Singleton whose one check hands Build.MANUFACTURER, a fixed name and true to mn.j_2.m.
 */
package com.yandex.passport.hosts;

import android.os.Build;

public final class DeviceManufacturer {
    public static final DeviceManufacturer INSTANCE = new DeviceManufacturer();
    public final boolean isMeizu() {
        return mn.j_2.m(Build.MANUFACTURER, "meizu", true);
    }
}
