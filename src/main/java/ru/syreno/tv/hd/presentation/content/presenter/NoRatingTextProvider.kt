/*
 * Returns the no-rating label and recolors kpRatingText on every call as a side effect.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import app.android.res.getColorCompat
import ru.syreno.zeasn.tv.R

class NoRatingTextProvider(
    private val presenter: BaseHdContentCardDetailsPresenter
) : () -> String {
    override fun invoke(): String {
        // Reading kpRatingText may first inflate the rating layout.
        presenter.kpRatingText.setTextColor(presenter.kpRatingText.context.getColorCompat(R.color.ui_kit_rating_so_so))
        return presenter.kpRatingText.context.getString(R.string.hd_content_card_no_rating)
    }
}
