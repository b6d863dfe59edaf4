package app.android.res;

import android.graphics.Point;

import device.BaseDeviceInfo;

/**
 * Adds screen size, brand, model and OS version strings to the base device info.
 */
public interface DisplayInfo2 extends BaseDeviceInfo {
    Point getScreenSize();

    String getBrand();

    String getModel();

    String getOsVersion();
}
