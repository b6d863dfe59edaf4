package app.parcel;

import android.os.Parcel;

import compare.g_2;

public final class ParcelStrings {
    public static String readNonNullString(String value, Parcel parcel) {
        // The value argument only goes to this check; the returned string comes from the parcel.
        g_2.d(value);
        String result = parcel.readString();
        g_2.d(result);
        return result;
    }

    /** Reads the string written after the given one; either may be null. */
    public static String readNextString(String previous, Parcel parcel) {
        return parcel.readString();
    }
}
