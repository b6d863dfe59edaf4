/*
 * Activity that only hosts the promocode error fragment in the window's content container. It
 * reads the PromocodeError from the intent extra PROMOCODE_ERROR_EXTRA. It throws
 * IllegalArgumentException when that extra is missing or is not a PromocodeError. The error is
 * then passed as the fragment's single launch argument.
 */
package ru.syreno.tv.presentation.subscriptionpromocode.error

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentTransaction
import fragments.FragmentLauncher
import ru.syreno.data.model.subscription.PromocodeError
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class SubscriptionPromocodeErrorActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        intent.run {
            // The launch receives the transaction begun above and android.R.id.content as the
            // container.
            FragmentLauncher.launch(
                arrayOf<Any>(
                    getParcelableExtra<Parcelable>("PROMOCODE_ERROR_EXTRA")
                        as? PromocodeError ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${PromocodeError::class.java.simpleName} extra by key PROMOCODE_ERROR_EXTRA")
                ),
                1,
                SubscriptionPromocodeErrorFragment::class.java,
                transaction,
                android.R.id.content
            )
        }
    }
}
