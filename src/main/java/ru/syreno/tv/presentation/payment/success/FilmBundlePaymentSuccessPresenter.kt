/*
 * Fills the film part of the bundle success screen. It reuses the base presenter's title and adds
 * lazily found views for the film poster, the subscription poster and its container, and an action
 * button group. In the shown fragment, setItem is called from the delayed switch.
 */
package ru.syreno.tv.presentation.payment.success

import app.animation.ButtonItem
import app.content.ContentHeader
import ru.syreno.tv.utils.setVisible
import android.view.View
import android.widget.ImageView
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.zeasn.tv.R

class FilmBundlePaymentSuccessPresenter(
    private val view: View
) : BaseBundlePaymentSuccessPresenter(view) {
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

    /**
     * Shows the bought film: its poster and title, the subscription's poster when there is one,
     * and a button for each action (text resource and click).
     */
    fun setItem(header: ContentHeader.FilmHeader, actions: List<Pair<Int, () -> Any?>>) {
        posterImage.setImageDrawable(header.poster)
        title.text = header.title
        // The container is hidden when there is no subscription poster. Setting the null drawable
        // on the next line clears any image left from an earlier item.
        subscriptionPosterImageContainer.setVisible(header.subscriptionPoster != null)
        subscriptionPosterImage.setImageDrawable(header.subscriptionPoster)
        // Each pair becomes one button, with the pair's text resource and a click that runs its
        // action and ignores the result.
        buttonsView.setButtons(actions.map { (textRes, action) ->
            ButtonItem.ButtonBuilder(null).apply {
                this.textRes = textRes
                onClick = { action() }
            }
        })
    }
}
