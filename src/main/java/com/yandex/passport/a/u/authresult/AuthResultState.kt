/*
 * Wraps a finished AuthResult as an auth step: processing hands the result to the view model and
 * ends the chain, and parceling writes or reads only that result.
 */
package com.yandex.passport.a.u.authresult

import android.os.Parcel
import android.os.Parcelable

internal class AuthResultState(val result: AuthResult) : AuthStep() {

    override fun process(presenter: LoginFlowViewModel): AuthStep? {
        presenter.handleTokenResult(result)
        // Null means no further step follows.
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<AuthResultState> {
        override fun newArray(size: Int): Array<AuthResultState?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AuthResultState {
            return AuthResultState(AuthResult.CREATOR.createFromParcel(parcel))
        }
    }
}
