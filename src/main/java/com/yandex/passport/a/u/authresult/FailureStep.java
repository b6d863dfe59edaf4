/*
 * Last step of a failed attempt: process always returns null, which ends the chain. It keeps a uid
 * that may be null and a reauth flag, which the one-argument constructor sets to false.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.Uid;

public class FailureStep extends AuthStep {
    public static final Parcelable.Creator<FailureStep> CREATOR = new FailureStepCreator();
    public final boolean reauth;
    @Nullable
    public final Uid uid;

    @Override
    public int describeContents() {
        return 0;
    }

    public FailureStep(@Nullable Uid uid) {
        this.uid = uid;
        this.reauth = false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
        // The flag is written after the uid as one byte, 1 or 0. The parcel constructor reads it
        // in the same order and treats any non-zero byte as true.
        parcel.writeByte(this.reauth ? (byte) 1 : 0);
    }

    public FailureStep(@Nullable Uid uid, boolean reauth) {
        this.uid = uid;
        this.reauth = reauth;
    }

    public FailureStep(Parcel parcel) {
        super(parcel);
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
        this.reauth = parcel.readByte() != 0;
    }

    @Override
    public AuthStep process(@NonNull LoginFlowViewModel loginFlowViewModel) {
        return null;
    }
}
