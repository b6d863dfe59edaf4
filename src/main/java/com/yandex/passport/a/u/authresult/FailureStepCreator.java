/*
 * Lets Android rebuild FailureStep objects from a Parcel; FailureStep's own constructor does all
 * the field reading.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a FailureStep back through its Parcel constructor.
 */
public final class FailureStepCreator implements Parcelable.Creator<FailureStep> {
    @Override
    public FailureStep createFromParcel(Parcel parcel) {
        return new FailureStep(parcel);
    }

    @Override
    public FailureStep[] newArray(int size) {
        // Returns a null-filled array for the framework to populate.
        return new FailureStep[size];
    }
}
