/*
 * Tags where a track is kept: LOCAL, YCATALOG, YDISK or UNKNOWN, with one predicate for each of
 * the first three. A constant is parcelled as its ordinal and read back by indexing a cached
 * values array.
 */
package ru.yandex.music.data.audio;

import android.os.Parcel;
import android.os.Parcelable;

public enum StorageType implements Parcelable {
    LOCAL,
    YCATALOG,
    YDISK,
    UNKNOWN;

    private static final StorageType[] TYPES = StorageType.values();

    public static final Creator<StorageType> CREATOR = new Creator<StorageType>() {
        @Override
        public StorageType createFromParcel( Parcel in ) {
            // The int is the ordinal from writeToParcel. An out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            return TYPES[in.readInt()];
        }

        @Override
        public StorageType[] newArray( int size ) {
            return new StorageType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeInt(ordinal());
    }

    public boolean isLocal() {
        return this == LOCAL;
    }

    public boolean isYCatalog() {
        return this == YCATALOG;
    }

    public boolean isYDisk() {
        return this == YDISK;
    }
}
