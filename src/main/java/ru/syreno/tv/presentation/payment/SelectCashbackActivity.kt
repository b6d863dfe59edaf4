/*
 * Hosts the cashback selection flow on BasePaymentOptionsActivity. showBlockedPayment places
 * SelectCashbackFragment over the content view using the screen arguments from the intent.
 * createPaymentFragment builds PaymentBlockedFragment2 for a content purchase.
 */
package ru.syreno.tv.presentation.payment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import fragments.FragmentLauncher.launch as replaceFragment
import app.tv.ui.PaymentBlockedFragment2
import app.tv.ui.SelectCashbackFragment
import ru.syreno.domain.model.PurchaseType
import ru.syreno.domain.navigation.screens.PaymentBlockedArgs
import ru.syreno.domain.navigation.screens.SelectCashbackArgs
import ru.syreno.tv.utils.createFragment

class SelectCashbackActivity : BasePaymentOptionsActivity() {

    override fun showBlockedPayment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The non-null cast throws if SCREEN_ARGS_EXTRA is missing or holds something other than
        // SelectCashbackArgs.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as SelectCashbackArgs
        replaceFragment(arrayOf<Any>(args), 1, SelectCashbackFragment::class.java, transaction, android.R.id.content)
    }

    override fun createPaymentFragment(): Fragment = createFragment(
        PaymentBlockedFragment2::class.java,
        PaymentBlockedArgs(PurchaseType.CONTENT)
    )
}
