/*
 * Converts a MasterAccount to and from a Parcel by way of a Bundle: write turns the account into a
 * Bundle with MasterAccountArgs.toBundle and writes it, and create reads that Bundle back and
 * rebuilds the account with fromBundle. The single INSTANCE serves every call, since the
 * serializer holds no state.
 */
package com.yandex.passport.internal.parcel;

import android.os.Bundle;
import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.passport.account.MasterAccount;

import kotlinx.parcelize.Parceler;

public final class BundleParcelSerializer implements Parceler<MasterAccount> {

    public static final BundleParcelSerializer INSTANCE = new BundleParcelSerializer();

    @Override
    public final MasterAccount create(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // MasterAccount's class loader is passed so the Bundle's contents can be unmarshalled; a
        // null Bundle fails the not-null check instead of reaching fromBundle.
        Bundle readBundle = parcel.readBundle(MasterAccount.class.getClassLoader());
        Intrinsics.checkNotNull(readBundle);
        return MasterAccount.MasterAccountArgs.fromBundle(readBundle);
    }

    @Override
    public final void write(MasterAccount masterAccount, Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(masterAccount, "$this$write");
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeBundle(MasterAccount.MasterAccountArgs.toBundle(masterAccount));
    }

    @Override
    public final MasterAccount[] newArray(int size) {
        return new MasterAccount[size];
    }
}
