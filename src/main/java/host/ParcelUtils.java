/*
 * Reads a Parcelable of the requested type using that class's loader. It throws instead of
 * returning null when the parcel yields no object.
 */
package host;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelUtils {
    public static <T extends Parcelable> T readParcelable(Class<T> type, Parcel parcel) {
        T parcelable = parcel.readParcelable(type.getClassLoader());
        Intrinsics.checkNotNull(parcelable);
        return parcelable;
    }
}
