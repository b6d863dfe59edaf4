/*
 * Reads one item from the parcel with the given creator, appends it to the target list, and
 * returns the two lengths added together.
 */
package app.payments.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListHelper {

    public static int readParcelableInto(Parcelable.Creator creator, Parcel parcel,
                                          ArrayList target, int length, int readLength) {
        target.add(creator.createFromParcel(parcel));
        return length + readLength;
    }
}
