package ru.syreno.tv.presentation.payment

import android.view.View
import app.tv.ui.BasePaymentBlockedFragment

/**
 * Lets the blocked-payment screen's back button act like the system back key.
 */
class BasePaymentBlockedFragmentOnBackClick(private val fragment: BasePaymentBlockedFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {
        // Throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().onBackPressed()
    }
}
