package ru.yandex.music.data.stores;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Where a cover image comes from: its uri and the copyright that goes with it.
 */
public abstract class CoverPath implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    @Nullable
    public final String mUri;

    @Nullable
    protected CopyrightInfo mCopyrightInfo;

    protected CoverPath(@Nullable final String uri) {
        mUri = uri;
    }

    /** Reads the uri and the copyright in the order writeToParcel writes them. */
    protected CoverPath(@NonNull final Parcel in) {
        mUri = in.readString();
        mCopyrightInfo = (CopyrightInfo) in.readSerializable();
    }

    @NonNull
    public static CoverPath none() {
        return NullPath.EMPTY;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mUri);
        dest.writeSerializable(mCopyrightInfo);
    }
}
