/*
 * A package-private CoverPath subtype that can only be built from a Parcel through CREATOR. Both
 * reading and writing are left to CoverPath, and nothing of its own is added.
 */
package ru.yandex.music.data.stores;

import android.os.Parcel;

final class MediaProviderPath extends CoverPath {

    private static final long serialVersionUID = -5223503944021266145L;

    public static final Creator<MediaProviderPath> CREATOR = new Creator<MediaProviderPath>() {
        @Override
        public MediaProviderPath createFromParcel( final Parcel in ) {
            return new MediaProviderPath( in );
        }

        @Override
        public MediaProviderPath[] newArray( final int size ) {
            return new MediaProviderPath[size];
        }
    };

    private MediaProviderPath( final Parcel in ) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
