/*
 * Describes whether a track can be played, or why not. Factory methods turn a primitive or boxed
 * flag, or a server error string, into a constant. A constant travels through a Parcel as its
 * ordinal, and CREATOR turns that ordinal back into the constant through a cached values array.
 */
package ru.yandex.music.data.audio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum AvailableType implements Parcelable {
    OK,
    NOT_AVAILABLE,
    NOT_FOUND,
    NO_META;

    public static final Creator<AvailableType> CREATOR = new Creator<AvailableType>() {
        @Override
        public AvailableType createFromParcel(final Parcel in) {
            // Reads back the ordinal written by writeToParcel. Reordering the constants changes
            // what a given int decodes to, and an int outside 0..3 throws
            // ArrayIndexOutOfBoundsException.
            return TYPES[in.readInt()];
        }

        @Override
        public AvailableType[] newArray(final int size) {
            return new AvailableType[size];
        }
    };

    /**
     * values() clones its array on every call, so the array is built once here. CREATOR only reads
     * it when it is invoked, after class initialisation has finished.
     */
    private static final AvailableType[] TYPES = AvailableType.values();

    @NonNull
    public static AvailableType fromAvailableBool( final boolean available ) {
        return available ? OK : NOT_AVAILABLE;
    }

    /**
     * Create AvailableType from available bool object.
     * @return Not null object.
     * Available returns OK, any other value NOT_AVAILABLE
     */
    @NonNull
    public static AvailableType fromAvailableBool( @Nullable final Boolean available ) {
        // A null Boolean is treated like false, so it gives NOT_AVAILABLE.
        return (available != null && available) ? OK : NOT_AVAILABLE;
    }

    @NonNull
    public static AvailableType fromErrorString( @NonNull final String details ) {
        switch( details ) {
        case "not-found":
            return NOT_FOUND;
        case "no-rights":
            return NOT_AVAILABLE;
        case "no-metadata":
            return NO_META;
        default:
            // Any string other than the three known codes throws instead of falling back to a
            // default constant.
            throw new IllegalArgumentException("Unknown error string: " + details);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        dest.writeInt(ordinal());
    }
}
