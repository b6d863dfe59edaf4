/*
 * Cover path with a null URI. Writing to a Parcel adds nothing, and reading returns the shared
 * EMPTY instance without consuming any data. The two sides stay symmetric.
 */
package ru.yandex.music.data.stores;

import android.os.Parcel;

/**
 * Empty cover path.
 */
final class NullPath extends CoverPath {

    private static final long serialVersionUID = -3475940521092584748L;

    public static final Creator<NullPath> CREATOR = new Creator<NullPath>() {
        @Override
        public NullPath createFromParcel( final Parcel in ) {
            // Reads nothing because writeToParcel wrote nothing. Reading here would shift the
            // position for whatever follows in the parcel.
            return EMPTY;
        }

        @Override
        public NullPath[] newArray( final int size ) {
            return new NullPath[size];
        }
    };

    public static final NullPath EMPTY = new NullPath();

    public NullPath() {
        // The cast picks the String constructor of CoverPath over the Parcel one, since a bare
        // null would match both.
        super((String)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( final Parcel dest, final int flags ) {
        // empty cover path
    }
}
