/*
 * Writes fields in the safe-parcel layout, where each field starts with an int whose low 16 bits
 * are the field id. Fixed-size values follow their header directly. Variable-length payloads are
 * framed by writeHeaderStart, which reserves a size slot, and writeHeaderEnd, which back-patches
 * it once the payload is written, so the two must be paired around exactly one payload. For null
 * values, writeNull decides between writing a bare header and writing nothing.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class ParcelWriter {
    /**
     * Opens the enclosing object's header with a fixed id. The returned position must later be
     * given to writeHeaderEnd so the object's total size is recorded.
     */
    public static int beginHeader(@NonNull Parcel parcel) {
        return writeHeaderStart(parcel, 20293);
    }

    public static void writeBundle(@NonNull Parcel parcel, int fieldId, @NonNull Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                // With writeNull set, a header with size 0 and no payload marks the field as
                // present but null. Otherwise the field is omitted, and a reader keeps its
                // default.
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcel.writeBundle(bundle);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static void writeByteArray(@NonNull Parcel parcel, int fieldId, @NonNull byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcel.writeByteArray(bytes);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static void writeBinder(@NonNull Parcel parcel, int fieldId, @NonNull IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static void writeLongObject(@NonNull Parcel parcel, int fieldId, @NonNull Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        // header carrying a size of 8 bytes
        parcel.writeInt(fieldId | 524288);
        // The eight value bytes follow the header directly, with no separate size int and no
        // back-patching, unlike the variable-length writers.
        parcel.writeLong(value.longValue());
    }

    public static void writeParcelable(@NonNull Parcel parcel, int fieldId, @NonNull Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static void writeString(@NonNull Parcel parcel, int fieldId, @NonNull String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcel.writeString(value);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static void writeStringArray(@NonNull Parcel parcel, int fieldId, @NonNull String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcel.writeStringArray(values);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static void writeStringList(@NonNull Parcel parcel, int fieldId, @NonNull List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        parcel.writeStringList(list);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableArray(@NonNull Parcel parcel, int fieldId, @NonNull T[] parcelables, int flags, boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        // The payload is the element count followed by each element, so a reader sees count
        // entries even when some are null.
        int count = parcelables.length;
        parcel.writeInt(count);
        for (int index = 0; index < count; ++index) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                // A null element is written as a lone 0 int in place of a length and body.
                parcel.writeInt(0);
                continue;
            }
            ParcelWriter.writeNestedParcelable(parcel, parcelable, flags);
        }
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableList(@NonNull Parcel parcel, int fieldId, @NonNull List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }
        int start = ParcelWriter.writeHeaderStart(parcel, fieldId);
        int count = list.size();
        parcel.writeInt(count);
        for (int index = 0; index < count; ++index) {
            Parcelable parcelable = list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
                continue;
            }
            // Unlike the array writer, list elements are always written with flags 0.
            ParcelWriter.writeNestedParcelable(parcel, parcelable, 0);
        }
        ParcelWriter.writeHeaderEnd(parcel, start);
    }

    public static int writeHeaderStart(Parcel parcel, int fieldId) {
        // The header is followed by a separate size int, which starts at 0 and is overwritten by
        // writeHeaderEnd.
        parcel.writeInt(fieldId | -65536);
        // size placeholder, filled in by writeHeaderEnd
        parcel.writeInt(0);
        // Returns the position where the payload starts. A call at position 100 writes the header
        // at 100 and the placeholder at 104, and returns 108.
        return parcel.dataPosition();
    }

    public static void writeHeaderEnd(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder slot that writeHeaderStart wrote. With start 108 and end
        // 140, 32 is stored there, and the position then returns to 140 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int flags) {
        int sizePosition = parcel.dataPosition();
        // This 1 is a placeholder for the element's byte length and is overwritten below. The
        // callers write null elements as a plain 0 instead.
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        // Going back to sizePosition records the bytes the element wrote, and moving to end again
        // leaves the parcel positioned after the element.
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
