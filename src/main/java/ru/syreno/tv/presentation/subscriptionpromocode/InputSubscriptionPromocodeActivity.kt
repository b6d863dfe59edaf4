/*
 * Supplies the two fragments that BasePaymentOptionsActivity asks for in the subscription
 * promocode flow. Both are built by helpers that take a fragment class plus its arguments.
 */
package ru.syreno.tv.presentation.subscriptionpromocode

import androidx.fragment.app.Fragment
import fragments.FragmentLauncher
import ru.syreno.domain.model.PurchaseType
import ru.syreno.domain.navigation.screens.PaymentBlockedArgs
import ru.syreno.tv.presentation.payment.BasePaymentOptionsActivity
import ru.syreno.tv.utils.createFragment
import app.tv.ui.PaymentBlockedFragment2

class InputSubscriptionPromocodeActivity : BasePaymentOptionsActivity() {
    override fun showBlockedPayment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Puts InputSubscriptionPromocodeFragment into the window's content container, passing an
        // empty argument array.
        FragmentLauncher.launch(
            arrayOf(),
            0,
            InputSubscriptionPromocodeFragment::class.java,
            transaction,
            android.R.id.content,
        )
    }

    /**
     * Builds PaymentBlockedFragment2 with arguments that fix the purchase type to SUBSCRIPTION.
     */
    override fun createPaymentFragment(): Fragment = createFragment(
        PaymentBlockedFragment2::class.java,
        PaymentBlockedArgs(PurchaseType.SUBSCRIPTION),
    )
}
