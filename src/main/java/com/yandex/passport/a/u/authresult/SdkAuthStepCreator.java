/*
 * Recreates SdkAuthStep instances from a Parcel by passing it straight to SdkAuthStep's Parcel
 * constructor.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SdkAuthStep back through its Parcel constructor.
 */
public final class SdkAuthStepCreator implements Parcelable.Creator<SdkAuthStep> {
    @Override
    public SdkAuthStep createFromParcel(Parcel parcel) {
        return new SdkAuthStep(parcel);
    }

    @Override
    public SdkAuthStep[] newArray(int size) {
        // Returns a null-filled array for the framework to populate.
        return new SdkAuthStep[size];
    }
}
