package ru.syreno.tv.presentation.payment.success

import android.view.View
import android.widget.ImageView
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.zeasn.tv.R

/**
 * Adds film-specific views to the title and description shared with the subscription presenter.
 */
class FilmBundlePaymentSuccessPresenter(
    private val view: View
) : BaseBundlePaymentSuccessPresenter(view) {
    /**
     * Each view is looked up on first access and cached after that.
     */
    val posterImage by lazy {
        view.findViewById<ImageView>(R.id.filmPoster)
    }

    val subscriptionPosterImageContainer by lazy {
        view.findViewById<View>(R.id.subscriptionPosterContainer)
    }

    val subscriptionPosterImage by lazy {
        view.findViewById<ImageView>(R.id.subscriptionPoster)
    }

    val buttonsView by lazy {
        view.findViewById<ActionButtonsGroup>(R.id.buttons)
    }
}
