/*
 * Puts a loaded poster drawable on the image view and fades it in over 250 ms. It gives
 * HidePlaceholderAction to animateAlpha, then reports the item to the holder.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter.ViewHolder as ViewHolderRef
import app.original.selection.PromoItemBase
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.animateAlpha

class PosterLoadCallback(
    private val imageView: ImageView,
    private val holder: ViewHolderRef<PromoItemBase, BaseHdSnippetDecorator>,
    private val item: PromoItemBase
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        // Alpha is zeroed before the drawable is set, so the poster does not appear at full
        // opacity before the fade starts.
        imageView.alpha = 0f
        imageView.setImageDrawable(drawable)
        imageView.animateAlpha(
            1f,
            250L,
            0L,
            DecelerateInterpolator(),
            HidePlaceholderAction(holder)
        )
        holder.onPosterLoaded(item)
    }
}
