/*
 * Recreates SdkDataStep instances from a Parcel by passing it straight to SdkDataStep's Parcel
 * constructor.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SdkDataStep back through its Parcel constructor.
 */
public final class SdkDataStepCreator implements Parcelable.Creator<SdkDataStep> {
    @Override
    public SdkDataStep createFromParcel(Parcel parcel) {
        return new SdkDataStep(parcel);
    }

    @Override
    public SdkDataStep[] newArray(int size) {
        // Returns a null-filled array for the framework to populate.
        return new SdkDataStep[size];
    }
}
