/*
 * Rebuilds a GoogleNowAuthState from a safe-parcel encoded Parcel. The object header gives the end
 * position, then each field header is read and dispatched by its id. The three collected values go
 * to the constructor in a fixed order: field 1, field 2, then the long. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.search.GoogleNowAuthState;

public final class GoogleNowAuthStateCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position where this object's fields stop, and the loop reads field
        // headers until it is reached.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longField = 0L;
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so a header of
            // 0x00080003 selects case 3. Unknown ids are skipped, so extra fields from a writer do
            // not break reading, and absent fields keep their null or 0 defaults.
            switch ((char)header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    longField = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 2: {
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 1: {
                    firstString = SafeParcelReader.createString(parcel, header);
                }
            }
        }
        // Confirms the reads stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleNowAuthState(firstString, secondString, longField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleNowAuthState[size];
    }
}
