/*
 * Orders device models by the title the devices fragment produces for each one, so a sorted list
 * follows the titles the fragment shows.
 */
package devices;

import java.util.Comparator;

import devices2.DeviceModel;

import ru.syreno.tv.presentation.device.DevicesFragment;

public final class DeviceNameComparator implements Comparator {

    public final DevicesFragment fragment;

    public DeviceNameComparator(final DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(final Object obj, final Object obj2) {
        final DevicesFragment fragment = this.fragment;
        final DeviceModel deviceModel = (DeviceModel) obj;
        final DeviceModel deviceModel2 = (DeviceModel) obj2;
        final String firstTitle = fragment.getDeviceTitle(deviceModel);
        return firstTitle.compareTo(fragment.getDeviceTitle(deviceModel2));
    }
}
