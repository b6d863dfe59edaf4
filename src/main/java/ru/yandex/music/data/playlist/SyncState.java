/*
 * Sync status of a playlist. Each constant carries a numeric code that byCode looks up, but a
 * Parcel stores the ordinal. While the codes 0..4 match the declaration order, both numbers are
 * the same.
 */
package ru.yandex.music.data.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public enum SyncState implements Parcelable {
    OK( 0 ),
    ADDED( 1 ),
    DELETED( 2 ),
    RENAMED( 3 ),
    IGNORED( 4 );

    public static final Creator<SyncState> CREATOR = new Creator<SyncState>() {
        @Override
        public SyncState createFromParcel(Parcel source) {
            // Decodes the ordinal written by writeToParcel, not the code. An out-of-range int
            // throws ArrayIndexOutOfBoundsException.
            return TYPES[source.readInt()];
        }

        @Override
        public SyncState[] newArray(int size) {
            return new SyncState[size];
        }
    };

    private static final SyncState[] TYPES = SyncState.values();

    private final int code;

    SyncState( int code ) {
        this.code = code;
    }

    @NonNull
    public static SyncState byCode( int code ) {
        for( SyncState s : SyncState.values() ) {
            if( s.getCode() == code ) {
                return s;
            }
        }
        throw new IllegalArgumentException("state not found for code: " + code);
    }

    public int getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ordinal(), and CREATOR reads it back as an array index. The code field is not
        // written.
        dest.writeInt(ordinal());
    }
}
