/*
 * Opens the purchase-options promocode screen by passing the screen arguments from the intent to
 * FragmentLauncher, which places InputFilmPromocodeForPurchaseOptionsFragment into the content
 * container.
 */
package ru.syreno.tv.presentation.promocode

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.InputFilmPromocodeForPurchaseOptionsArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class InputFilmPromocodeForPurchaseOptionsActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // The hard cast makes the args extra required: if it is absent or of another type,
        // onCreate throws.
        FragmentLauncher.launch(
            arrayOf<Any?>(intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as InputFilmPromocodeForPurchaseOptionsArgs),
            1,
            InputFilmPromocodeForPurchaseOptionsFragment::class.java,
            transaction,
            android.R.id.content,
        )
    }
}
