/*
 * Opens the refund screen by passing the screen arguments from the intent to FragmentLauncher,
 * which places RefundPurchaseFragment into the window's content container.
 */
package ru.syreno.tv.presentation.refund

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ui.refund.RefundPurchaseFragment
import ru.syreno.domain.navigation.screens.RefundPurchaseArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class RefundPurchaseActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // The hard cast makes the args extra required, so a missing or mistyped value throws
        // during onCreate.
        FragmentLauncher.launch(
            arrayOf<Any?>(intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as RefundPurchaseArgs),
            1,
            RefundPurchaseFragment::class.java,
            transaction,
            android.R.id.content,
        )
    }
}
