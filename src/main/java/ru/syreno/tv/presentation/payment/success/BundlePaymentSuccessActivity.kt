/*
 * Hosts the bundle payment success screen. On creation it reads BundlePaymentSuccessArgs from the
 * intent and launches PaymentSuccessFragment into the content container with them as its single
 * argument.
 */
package ru.syreno.tv.presentation.payment.success

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher.launch as launchFragment
import payment.success.PaymentSuccessFragment
import ru.syreno.domain.navigation.screens.BundlePaymentSuccessArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class BundlePaymentSuccessActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction = supportFragmentManager.beginTransaction()
        // The "SCREEN_ARGS_EXTRA" extra must be present and hold BundlePaymentSuccessArgs;
        // otherwise the cast throws.
        launchFragment(
            arrayOf<Any>(intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as BundlePaymentSuccessArgs),
            1,
            PaymentSuccessFragment::class.java,
            transaction,
            android.R.id.content
        )
    }
}
