/*
 * Lookup table from a DeviceInfo.DeviceType ordinal to a case number from 1 to 9, the form a
 * switch statement over that enum uses to choose its branch.
 */
package app.connect;

import com.yandex.media.cyvitec.service.DeviceInfo;

public final class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$com$yandex$media$cyvitec$service$DeviceInfo$DeviceType;

    static {
        // Sized to the enum so every ordinal is a valid index; any constant not assigned below
        // reads as 0.
        int[] mapping = new int[DeviceInfo.DeviceType.values().length];
        mapping[DeviceInfo.DeviceType.IOS.ordinal()] = 1;
        mapping[DeviceInfo.DeviceType.ANDROID.ordinal()] = 2;
        mapping[DeviceInfo.DeviceType.WEB.ordinal()] = 3;
        mapping[DeviceInfo.DeviceType.SMART_SPEAKER.ordinal()] = 4;
        mapping[DeviceInfo.DeviceType.WEB_TV.ordinal()] = 5;
        mapping[DeviceInfo.DeviceType.ANDROID_TV.ordinal()] = 6;
        mapping[DeviceInfo.DeviceType.APPLE_TV.ordinal()] = 7;
        mapping[DeviceInfo.DeviceType.UNSPECIFIED.ordinal()] = 8;
        mapping[DeviceInfo.DeviceType.UNRECOGNIZED.ordinal()] = 9;
        $SwitchMap$com$yandex$media$cyvitec$service$DeviceInfo$DeviceType = mapping;
    }
}
