/*
 * Reads `GiftArgs` from the `SCREEN_ARGS_EXTRA` intent extra and launches `GiftFragment` with them
 * into the activity's content container.
 */
package ru.syreno.tv.presentation.gift

import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.navigation.screens.GiftArgs
import ru.syreno.tv.presentation.base.BaseFragmentActivity

class GiftActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // Throws if the intent is null, the extra is missing, or the extra is not a `GiftArgs`.
        val args = intent?.let { it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as GiftArgs } as GiftArgs
        FragmentLauncher.launch(
            arrayOf<Any>(args),
            1,
            GiftFragment::class.java,
            transaction,
            android.R.id.content,
        )
    }
}
