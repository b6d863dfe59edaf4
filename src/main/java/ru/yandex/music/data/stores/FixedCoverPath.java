/*
 * A CoverPath subtype whose only constructor is private and takes a Parcel. Instances therefore
 * come only from CREATOR, which passes the parcel on to the CoverPath constructor. Writing to a
 * parcel is inherited unchanged.
 */
package ru.yandex.music.data.stores;

import android.os.Parcel;

/**
 * Path that cannot be changed.
 */
public class FixedCoverPath extends CoverPath {

    private static final long serialVersionUID = 7658715821414089919L;

    private FixedCoverPath( final Parcel in ) {
        super(in);
    }

    /**
     * Parcelable requires this public static field to be named CREATOR.
     */
    public static final Creator<FixedCoverPath> CREATOR = new Creator<FixedCoverPath>() {
        @Override
        public FixedCoverPath createFromParcel( final Parcel in ) {
            return new FixedCoverPath( in );
        }

        @Override
        public FixedCoverPath[] newArray( final int size ) {
            return new FixedCoverPath[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
