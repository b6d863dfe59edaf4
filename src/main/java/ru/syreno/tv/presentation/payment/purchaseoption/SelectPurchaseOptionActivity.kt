/*
 * Overrides two hooks of the base payment-options activity. One reads the screen args from the
 * launching intent and launches the option-selection fragment into the content container. The
 * other builds a blocked-payment fragment for a content purchase.
 */
package ru.syreno.tv.presentation.payment.purchaseoption

import android.os.Parcelable
import androidx.fragment.app.Fragment
import fragments.FragmentLauncher
import purchase.option.SelectPurchaseOptionFragment
import ru.syreno.domain.model.PurchaseType
import ru.syreno.domain.navigation.screens.PaymentBlockedArgs
import ru.syreno.domain.navigation.screens.SelectPurchaseOptionArgs
import ru.syreno.tv.presentation.payment.BasePaymentOptionsActivity
import ru.syreno.tv.utils.createFragment
import app.tv.ui.PaymentBlockedFragment2

class SelectPurchaseOptionActivity : BasePaymentOptionsActivity() {

    override fun showBlockedPayment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The cast fails if the intent has no such extra or it holds another type, since a null
        // cannot be cast to the non-null args type.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SelectPurchaseOptionArgs
        // The args array and the count 1 are passed together, and the fragment is placed in the
        // activity's root content container.
        FragmentLauncher.launch(
            arrayOf<Any>(args),
            1,
            SelectPurchaseOptionFragment::class.java,
            transaction,
            android.R.id.content
        )
    }

    override fun createPaymentFragment(): Fragment {
        return createFragment(PaymentBlockedFragment2::class.java, PaymentBlockedArgs(PurchaseType.CONTENT))
    }
}
