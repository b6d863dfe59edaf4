/*
 * Wraps the JSON "devices" array as a list of DeviceModel; the no-argument constructor sets it to
 * Kotlin's empty list, so it is not null unless deserialization replaces it.
 */
package devices2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class DevicesModel {
	@SerializedName("devices")
	private final List<DeviceModel> devices;
	
	public DevicesModel() {
		// EmptyList.INSTANCE is Kotlin's shared read-only empty list, so nothing can be added to
		// the default value.
		List<DeviceModel> devices2 = (List) EmptyList.INSTANCE;
		Intrinsics.checkNotNullParameter(devices2, "devices");
		this.devices = devices2;
	}
	
	public final List<DeviceModel> getDevices() {
		return this.devices;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DevicesModel)) {
			return false;
		}
		// Equality and hash defer to the list, so element order and each DeviceModel's equals
		// decide the result.
		return Intrinsics.areEqual(this.devices, ((DevicesModel) o).devices);
	}
	
	@Override
	public int hashCode() {
		return this.devices.hashCode();
	}
	
	@Override
	public String toString() {
		return "DevicesModel(devices=" + this.devices + ")";
	}
}
