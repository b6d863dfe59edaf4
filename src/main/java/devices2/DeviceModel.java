/*
 * Holds one device record that Gson maps to and from JSON under the keys given in @SerializedName.
 * Equality, hashing and toString cover all six fields. Getters exist only for deviceId,
 * deviceModel, vendor and year, so os and osVersion are reached only through equals, hashCode and
 * toString.
 */
package devices2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceModel {
	@SerializedName("deviceId")
	private String deviceId;
	@SerializedName("vendor")
	private String vendor;
	@SerializedName("deviceModel")
	private String deviceModel;
	@SerializedName("year")
	private Integer year;
	@SerializedName("os")
	private String os;
	@SerializedName("osVersion")
	private String osVersion;
	
	public final String getDeviceId() {
		return deviceId;
	}
	
	public final String getDeviceModel() {
		return deviceModel;
	}
	
	public final String getVendor() {
		return vendor;
	}
	
	public final Integer getYear() {
		return year;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DeviceModel)) {
			return false;
		}
		DeviceModel deviceModel2 = (DeviceModel) o;
		// Fields are compared null-safely with Intrinsics.areEqual, so two instances whose fields
		// are null in the same places are equal.
		return Intrinsics.areEqual(this.deviceId, deviceModel2.deviceId) && Intrinsics.areEqual(this.vendor, deviceModel2.vendor) && Intrinsics.areEqual(this.deviceModel, deviceModel2.deviceModel) && Intrinsics.areEqual(this.year, deviceModel2.year) && Intrinsics.areEqual(this.os, deviceModel2.os) && Intrinsics.areEqual(this.osVersion, deviceModel2.osVersion);
	}
	
	@Override
	public int hashCode() {
		int result = deviceId.hashCode();
		int i = 0;
		// Each nullable field adds 0 when null and otherwise its own hash, after the running
		// result is multiplied by 31.
		int hashCode = (result * 31) + (vendor == null ? 0 : vendor.hashCode());
		String str = deviceModel;
		int result2 = (hashCode * 31) + (str == null ? 0 : str.hashCode());
		Integer num = year;
		int result3 = (result2 * 31) + (num == null ? 0 : num.hashCode());
		String str2 = os;
		int result4 = (result3 * 31) + (str2 == null ? 0 : str2.hashCode());
		String str3 = osVersion;
		if (str3 != null) {
			i = str3.hashCode();
		}
		// The osVersion hash, or 0 when it is null, is added last.
		return result4 + i;
	}
	
	@Override
	public String toString() {
		String str = deviceId;
		String str2 = vendor;
		return "DeviceModel(deviceId=" + str + ", vendor=" + str2 + ", deviceModel=" + deviceModel + ", year=" + year + ", os=" + os + ", osVersion=" + osVersion + ")";
	}
}
