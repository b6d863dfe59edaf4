/*
 * Device description whose implementers supply the screen size, brand, model and OS version.
 * Default methods map model and manufacturer onto getModel and getBrand and read hardware, board
 * and device id from android.os.Build. Device type and app version come from module helper
 * functions given AppEnvironment.instance.
 */
package app.android.res;

import android.graphics.Point;
import android.os.Build;

import device.BaseDeviceInfo;
import environment.AppEnvironment;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;

public interface DisplayInfo2 extends BaseDeviceInfo {
    Point getScreenSize();

    String getBrand();

    String getModel();

    String getOsVersion();

    default String getDeviceModel() {
        return getModel();
    }

    default String getDeviceManufacturer() {
        return getBrand();
    }

    default String getDeviceType() {
        return KoinDeviceModuleKt.getDeviceType(AppEnvironment.instance);
    }

    default String getAppVersion() {
        return KoinNetworkModuleKt.getAppVersion(AppEnvironment.instance);
    }

    default String getHardware() {
        return Build.HARDWARE;
    }

    default String getBoard() {
        return Build.BOARD;
    }

    default String getDeviceId() {
        return Build.DEVICE;
    }
}
