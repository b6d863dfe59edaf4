/*
 * Decides in onCreate what the payment options screen shows. When paymentBlockedStubFlag returns
 * true, the subclass's payment fragment replaces the content view. Otherwise showBlockedPayment is
 * left to the subclass.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.featureflags.OfflineToggle
import ru.syreno.tv.presentation.base.BaseFragmentActivity

/**
 * Базовая Activity для экрана с вариантами оплаты
 */
abstract class BasePaymentOptionsActivity : BaseFragmentActivity() {

    /**
     * Lateinit, so it must be set before onCreate runs or the flag call throws.
     */
    lateinit var paymentBlockedStubFlag: OfflineToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (paymentBlockedStubFlag()) {
            val paymentFragment: Fragment = createPaymentFragment()

            // replace swaps out any fragment already in the content view, so a re-created activity
            // does not stack two payment fragments.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, paymentFragment)
                .commit()
        } else {
            showBlockedPayment()
        }
    }

    abstract fun showBlockedPayment()

    abstract fun createPaymentFragment(): Fragment
}
