package host;

import android.os.Parcel;
import android.os.Parcelable;

import compare.g_2;

public final class ParcelUtils {
    public static <T extends Parcelable> T readParcelable(Class<T> type, Parcel parcel) {
        // The given type's class loader resolves the stored class; a written null reads back as
        // null.
        T parcelable = parcel.readParcelable(type.getClassLoader());
        g_2.d(parcelable);
        return parcelable;
    }
}
