/*
 * Supplies BaseBundleFilmPaymentActivity with its screen arguments. Each property re-reads the
 * FilmPaymentArgs parcelable from the "SCREEN_ARGS_EXTRA" intent extra on every access. The
 * optional properties yield null when the intent or extra is missing or of another type.
 */
package ru.syreno.tv.presentation.payment

import android.os.Parcelable
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentState
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.navigation.screens.FilmPaymentArgs
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel

class FilmPaymentActivity : BaseBundleFilmPaymentActivity() {

    /**
     * This must be assigned before profileViewModel is read. Otherwise it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userProfileAndBalanceViewModel: UserProfileAndBalanceViewModel

    override val fromBlock: FromBlock? get() {
        // Nothing is cached, so each read unparcels the extra again.
        return (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs)?.fromBlock
    }

    override val filmReferrer: FilmReferrer? get() {
        return (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs)?.filmReferrer
    }

    override val purchasePage: PurchasePage? get() {
        return (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs)?.purchasePage
    }

    override val paymentCard: PaymentCard? get() {
        return (intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs)?.paymentCard
    }

    override val paymentState: PaymentState get() {
        // Unlike the optional properties, paymentState uses a hard cast and `!!`, so it throws
        // when the extra is missing or is not FilmPaymentArgs.
        return (intent?.let { it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as FilmPaymentArgs })!!.paymentState
    }

    override val profileViewModel: UserProfileAndBalanceViewModel get() = userProfileAndBalanceViewModel
}
