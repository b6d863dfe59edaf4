package app.parcel;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelStrings {
    public static String readNonNullString(String value, Parcel parcel) {
        // The value argument only goes to this check; the returned string comes from the parcel.
        Intrinsics.checkNotNull(value);
        String result = parcel.readString();
        Intrinsics.checkNotNull(result);
        return result;
    }

    /** Reads the string written after the given one; either may be null. */
    public static String readNextString(String previous, Parcel parcel) {
        return parcel.readString();
    }
}
