package com.android.billingclient.api;

import app.connect.ConnectRemoteDevicesState;
import com.yandex.music.sdk.connect.aidl.ConnectDeviceList;
import com.yandex.music.sdk.connect.model.ConnectRemoteDevice;

import java.util.ArrayList;
import java.util.List;

import connect.SearchItem;

/**
 * Mappers of the music SDK's connect data to its public types.
 */
public final class d0_2 {

    /**
     * The devices of the list, in its order, as the public listener gets them.
     */
    public static List<SearchItem> v(ConnectDeviceList deviceList) {
        List<SearchItem> devices = new ArrayList<>(deviceList.getDevices().size());
        for (ConnectDeviceList.Device device : deviceList.getDevices()) {
            devices.add(new SearchItem(device.getId(), device.getName(), device.getPlatform(), device.getActive(), device.getSelf()));
        }
        return devices;
    }

    /**
     * The remote devices as the binder list carries them; the current device is marked as self.
     */
    public static ConnectDeviceList u(ConnectRemoteDevicesState state) {
        List<ConnectDeviceList.Device> devices = new ArrayList<>(state.allDevices.size());
        for (ConnectRemoteDevice device : state.allDevices) {
            devices.add(new ConnectDeviceList.Device(device.getDeviceId(), device.getName(), device.getDeviceType().name(),
                    device.getActive(), device.getDeviceId().equals(state.currentDevice.getDeviceId())));
        }
        return new ConnectDeviceList(devices);
    }
}
