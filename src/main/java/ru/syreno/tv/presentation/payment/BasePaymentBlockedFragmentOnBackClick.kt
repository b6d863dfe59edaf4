/*
 * Click listener for a PaymentBlockedFragment that forwards a back press to the fragment's
 * activity, which must still be attached.
 */
package ru.syreno.tv.presentation.payment

import android.view.View
import app.tv.ui.PaymentBlockedFragment

class BasePaymentBlockedFragmentOnBackClick(private val fragment: PaymentBlockedFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
