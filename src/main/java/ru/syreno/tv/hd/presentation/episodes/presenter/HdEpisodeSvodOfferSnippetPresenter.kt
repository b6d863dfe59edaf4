/*
 * Presents an Offer2.SvodOffer as an episode snippet with a title and a subtitle. The title
 * template depends on how wide the offer name measures against the snippet's inner width. Missing
 * name or offer text fall back to common strings.
 */
package ru.syreno.tv.hd.presentation.episodes.presenter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.content.Offer2
import app.android.res.getDimensionPixelSize
import app.android.res.getStyledInt
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdEpisodeSvodOfferSnippetPresenter<D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    onItemFocus: ((Offer2.SvodOffer, View, Boolean) -> Unit)?,
    onItemClick: ((Offer2.SvodOffer) -> Unit)?
) : BaseHdContentSnippetPresenter<Offer2.SvodOffer, D>(decorate, onItemFocus, onItemClick) {

    @LayoutRes
    override fun getLayoutId() = R.layout.hd_snippet_episode_svod_offer_content

    override fun matches(item: Any) = item is Offer2.SvodOffer

    override fun createViewHolder(decoratorView: D): LifecycleItemViewHolder<Offer2.SvodOffer> =
        ViewHolder<D>(decoratorView)

    internal class ViewHolder<D : BaseHdSnippetDecorator>(decorator: BaseHdSnippetDecorator) :
        BaseHdContentSnippetPresenter.ViewHolder<Offer2.SvodOffer, BaseHdSnippetDecorator>(decorator) {

        private val titleText: TextView = decorator.content.findViewById(R.id.offerTitle)
        private val subtitleText: TextView = decorator.content.findViewById(R.id.offerSubtitle)
        // Computed once per holder from the themed column width minus the padding on both sides;
        // for example, a 400 px column with 20 px padding leaves 360 px.
        private val maxAvailableWidth by lazy {
            val columnWidth = itemView.context.getStyledInt(R.attr.episodeSnippetWidth)
            columnWidth - itemView.context.getDimensionPixelSize(R.dimen.hd_episodes_svod_offer_padding) * 2
        }

        override fun bindItem(item: Offer2.SvodOffer) {
            val offer = item as Offer2.SvodOffer

            super.bindItem(offer)

            titleText.text = offer.name?.let { name ->
                // The template is picked by whether the name fits the snippet width
                val exceedsWidth = titleText.paint.measureText(name) > maxAvailableWidth
                // A name wider than the limit gets the plain template, and one that fits gets the
                // two-lines template; in both cases the name is the format argument.
                val titleRes =
                    if (exceedsWidth) R.string.hd_episodes_offer_subscription_title_template
                    else R.string.hd_episodes_offer_subscription_title_two_lines_template

                titleText.context.getString(titleRes, name)
            } ?: titleText.context.getString(R.string.hd_episodes_offer_subscription_common_title)

            // The offer's own text wins when present, otherwise the common subtitle is shown.
            subtitleText.text = offer.offerText ?: subtitleText.context.getString(
                R.string.hd_episodes_offer_subscription_common_subtitle
            )
        }
    }
}
