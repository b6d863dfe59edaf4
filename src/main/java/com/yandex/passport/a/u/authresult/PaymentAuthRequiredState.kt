/*
 * Starts payment authorization for an account and moves the flow to a waiting step. process opens
 * an external app's intent when one can be built, and otherwise opens a payment auth URL in the
 * view model. Either way it returns WaitingPaymentAuthState carrying the same account, permissions
 * and arguments. The parcel holds the account, then the permissions, then the arguments.
 */
package com.yandex.passport.a.u.authresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.sync.PaymentAuthIntents
import com.yandex.passport.internal.network.model.AuthArguments
import com.yandex.passport.internal.network.model.PermissionsResult
import com.yandex.passport.internal.ui.fragment.IntentRoute
import kotlinx.parcelize.parcelableCreator

internal data class PaymentAuthRequiredState(
    val masterAccount: MasterAccount,
    val permissionsResult: PermissionsResult,
    val arguments: AuthArguments) : AuthStep() {
    override fun process(presenter: LoginFlowViewModel): AuthStep? {
        val intent: Intent? = PaymentAuthIntents.buildIntent(
            presenter.application,
            arguments,
            getAccount().uid
        )
        // With no intent, the flow falls back to a URL built from the account uid and the
        // arguments' payment auth URL.
        if (intent == null) {
            presenter.router.reportAuthStarted()
            presenter.startPaymentAuth(
                presenter.clientChooser.buildAuthUrl(
                    getAccount().uid,
                    arguments.paymentAuthUrl
                ).toString()
            )
        } else {
            // The intent must name a package here; a null package throws.
            presenter.router.reportPackage(intent.`package`!!)
            // The intent is posted as a route with request code 401.
            presenter.loginResult.postValue(IntentRoute(IntentProvider<Any, Any>(intent), 401))
        }
        return WaitingPaymentAuthState(
            getAccount(),
            permissionsResult,
            arguments
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(masterAccount, flags)
        permissionsResult.writeToParcel(parcel, 0)
        arguments.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAuthRequiredState> {
        override fun newArray(size: Int): Array<PaymentAuthRequiredState?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PaymentAuthRequiredState {
            val parcelable = parcel.readParcelable<MasterAccount>(
                PaymentAuthRequiredState::class.java.classLoader
            )
            // This read order must match writeToParcel, since a parcel is read in sequence.
            return PaymentAuthRequiredState(
                parcelable!!,
                parcelableCreator<PermissionsResult>().createFromParcel(parcel),
                AuthArguments.CREATOR.createFromParcel(parcel) as AuthArguments)
        }
    }

    override fun getAccount(): MasterAccount {
        return masterAccount
    }
}
