/*
 * Reads a required string from a parcel; a null parcel, or a null string read from it, throws.
 */
package app.model3;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelUtils {

    public static String readNonNullString(Parcel parcel, String fieldName) {
        Intrinsics.checkNotNullParameter(parcel, fieldName);
        String value = parcel.readString();
        Intrinsics.checkNotNull(value);
        return value;
    }
}
