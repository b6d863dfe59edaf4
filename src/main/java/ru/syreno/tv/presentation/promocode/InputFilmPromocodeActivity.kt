/*
 * Opens the film promocode entry screen: onCreate reads the film's purchase data from the
 * launching intent and hands it, with a new fragment transaction, to FragmentLauncher, which
 * places InputFilmPromocodeFragment into the window's content container.
 */
package ru.syreno.tv.presentation.promocode

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import fragments.FragmentLauncher
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.utils.IntentExtras.getFilmPurchaseOption

class InputFilmPromocodeActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()
        // The film info extra is required, so a missing or non-FilmInfo value throws here, while
        // the referrer, block and page extras fall back to null instead. The count 5 equals the
        // array's length.
        FragmentLauncher.launch(
            arrayOf<Any?>(
                getFilmPurchaseOption(intent),
                intent.getParcelableExtra<Parcelable>("FILM_INFO_EXTRA") as? FilmInfo
                    ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has FilmInfo extra by key FILM_INFO_EXTRA"),
                intent.getParcelableExtra<Parcelable>("FILM_REFERRER_EXTRA") as? FilmReferrer,
                intent.getSerializableExtra("FROM_BLOCK_EXTRA") as? FromBlock,
                intent.getSerializableExtra("PURCHASE_PAGE_EXTRA") as? PurchasePage,
            ),
            5,
            InputFilmPromocodeFragment::class.java,
            transaction,
            android.R.id.content,
        )
    }
}
