/*
 * Holds an account, its PermissionsResult and AuthArguments as an AuthStep that returns null when
 * processed. It compares and hashes by value over those three fields and writes itself to a Parcel
 * by hand.
 */
package com.yandex.passport.a.u.authresult

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.network.model.AuthArguments
import com.yandex.passport.internal.network.model.PermissionsResult
import kotlinx.parcelize.parcelableCreator

class WaitingPaymentAuthState(
    val masterAccount: MasterAccount,
    val permissionsResult: PermissionsResult,
    val arguments: AuthArguments) : AuthStep() {

    override fun getAccount() = masterAccount

    /**
     * Always returns null; the Nothing? return type allows no other value.
     */
    override fun process(presenter: LoginFlowViewModel): Nothing? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingPaymentAuthState) return false

        // account resolves to getAccount(), which returns masterAccount, so all three constructor
        // fields take part in equality.
        if (account != other.account) return false
        if (permissionsResult != other.permissionsResult) return false
        if (arguments != other.arguments) return false

        return true
    }

    override fun hashCode(): Int {
        // For field hashes a, b and c the result is 961a + 31b + c, and Int overflow wraps.
        var result = account.hashCode()
        result = 31 * result + permissionsResult.hashCode()
        result = 31 * result + arguments.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaitingPaymentAuthState(masterAccount=$account, permissionsResult=$permissionsResult, " +
            "arguments=$arguments)"
    }

    /**
     * The write order is masterAccount, permissionsResult, arguments; createFromParcel reads in
     * the same order, so the two must be changed together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(masterAccount, flags)
        permissionsResult.writeToParcel(parcel, 0)
        arguments.writeToParcel(parcel, 0)
    }

    class ParcelCreator : Parcelable.Creator<WaitingPaymentAuthState> {
        override fun createFromParcel(parcel: Parcel): WaitingPaymentAuthState {
            return WaitingPaymentAuthState(
                parcel.readParcelable<MasterAccount>(WaitingPaymentAuthState::class.java.classLoader)!!,
                parcelableCreator<PermissionsResult>().createFromParcel(parcel),
                AuthArguments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WaitingPaymentAuthState?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WaitingPaymentAuthState> = ParcelCreator()
    }
}
