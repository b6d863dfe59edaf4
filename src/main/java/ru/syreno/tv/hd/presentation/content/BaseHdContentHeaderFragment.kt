/*
 * Renders header info from the view model into one of two interchangeable header presenters. It
 * switches presenters each time the header version changes, so a new header can animate in while
 * the old one is flushed. onViewCreated builds both presenters and subscribes renderHeader to the
 * header LiveData. renderHeader binds text, badges, labels, pricing and cover, then starts or
 * flushes animations. The active flag, set by fade and cleared by deactivate, decides whether
 * renderHeader animates. fade and deactivate use the presenter array, so they must not run before
 * onViewCreated.
 */
package ru.syreno.tv.hd.presentation.content

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import util.dpToPx
import res.DimensionUtils.getColorCompat
import app.state3.FlagCallback as ShowPurchaseOptions
import ru.Marker
import ru.syreno.domain.model.HdContentFeature
import app.content.HdContentHeaderInfo
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.tv.hd.presentation.content.presenter.HdContentHeaderPresenter
import ru.syreno.tv.hd.utils.bindContentCardHeader
import ru.syreno.tv.hd.utils.RatingViews.bindPlaceBadges
import ru.syreno.tv.hd.utils.RatingViews.bindRatingBlock
import ru.syreno.tv.hd.utils.bindTvodWatchingTime
import ru.syreno.tv.hd.utils.RatingViews.setGenresText
import ru.syreno.tv.hd.utils.RatingViews.setPriceText
import ru.syreno.tv.utils.inflateView
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

/**
 * Базовый фрагмент для отображения шапки с информацией о фильме/сериале.
 * Самостоятельно обновляет и управляет шапкой при помощи её ViewModel.
 * Кэширует 2 шапки для прелоада при смене фоновых постеров для улучшения плавности анимаций.
 *
 * @property headerViewModel ViewModel с информацией для отображения
 * @property active Флаг, показывающий активность фрагмента. Если флаг выставлен - будет использована
 * анимация появления шапки/постера
 */
abstract class BaseHdContentHeaderFragment : BaseFragment(), Marker {
    abstract val headerViewModel: HdContentHeaderViewModel
    abstract val top250NewDesignFlag: ShowPurchaseOptions

    /**
     * Always holds two entries, at indexes 0 and 1. It is lateinit until onViewCreated, so earlier
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var contentHeaderPresenters: Array<HdContentHeaderPresenter>
    /**
     * Index of the presenter showing the current header; it flips between 0 and 1 via 1 -
     * activeIndex.
     */
    private var activeIndex: Int = 0
    /**
     * Version of the last rendered header. It starts at -1, so the first non-null data flips
     * activeIndex from 0 to 1 unless its version is also -1.
     */
    private var lastHeaderId: Int = -1
    /**
     * When false, renderHeader flushes animations instead of starting them.
     */
    private var active: Boolean = true

    /**
     * Turns animation back on for later renders. With animate, it also calls fade(false) on both
     * presenters.
     */
    fun fade(animate: Boolean = true) {
        active = true
        if (animate) {
            contentHeaderPresenters.forEach { it.fade(false) }
        }
    }

    /**
     * Overrides must call super so that active is cleared and both presenters flush their pending
     * animations.
     */
    @CallSuper
    open fun deactivate() {
        active = false
        contentHeaderPresenters.forEach {
            it.flushHeaderAnimation()
            it.flushBackgroundAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both presenters are built the same way over the two header views, so either one can hold
        // the next header.
        contentHeaderPresenters = arrayOf(
            HdContentHeaderPresenter(
                view.findViewById<View>(R.id.contentHeader1),
                2,
                headerViewModel.priceFormatter,
                top250NewDesignFlag(),
            ),
            HdContentHeaderPresenter(
                view.findViewById<View>(R.id.contentHeader2),
                2,
                headerViewModel.priceFormatter,
                top250NewDesignFlag(),
            ),
        )

        // Registered only after the array is filled, because renderHeader indexes into it on every
        // emission.
        observe(headerViewModel.headerLiveData, ::renderHeader)
    }

    private fun renderHeader(data: HdContentHeaderInfo?) {
        var presenter: HdContentHeaderPresenter
        // Null data keeps activeIndex and only flushes the current presenter. The other presenter
        // is flushed at the end too, so nothing keeps animating.
        if (data == null) {
            presenter = contentHeaderPresenters[activeIndex]
            presenter.flushHeaderAnimation()
            presenter.flushBackgroundAnimation()
        } else {
            // The same version rebinds into the same presenter, and a new version swaps
            // presenters. For example, starting at index 0, versions 5, 5, 6 render into
            // presenters 1, 1, 0.
            if (data.version != lastHeaderId) {
                activeIndex = 1 - activeIndex
                lastHeaderId = data.version
            }

            presenter = contentHeaderPresenters[activeIndex]

            // Captured once so the header and background decisions below use the same value.
            val needAnimation = active
            val content = data.content

            bindContentCardHeader(
                presenter.logoImage,
                presenter.titleText,
                content?.type,
                content?.title
            )

            bindRatingBlock(content,
                presenter.kpRatingBigText,
                presenter.userRatingBigText,
                presenter.kpRatingText,
                presenter.userRatingText,
                presenter.kpRatingTop250Container,
                presenter.kpRatingTop250Text,
                presenter.kpRatingTop250BigContainer,
                presenter.kpRatingTop250BigText,
                presenter.withDiscount,
            )

            bindPlaceBadges(content,
                presenter.top250LogoImage,
                presenter.top10LogoImage,
                presenter.top250PlaceText,
                presenter.top10PlaceText,
                presenter.withDiscount,
            )

            setGenresText(presenter.yearsAndGenresText, content?.originalTitle, content?.genres, presenter.layoutId)

            presenter.durationOrSeasonsCountText.setTextOrHide(
                text = content?.seasonsText(presenter.durationOrSeasonsCountText.context)
                        ?: content?.durationText(presenter.durationOrSeasonsCountText.context)
            )
            presenter.countriesText.setTextOrHide(content?.countries?.joinToString())
            presenter.ageRestrictionText.setTextOrHide(
                content?.ageRestrictionText(presenter.ageRestrictionText.context)
            )
            presenter.uhdLabel.setVisible(content?.features?.contains(HdContentFeature.UHD) == true)
            presenter.hdrLabel.setVisible(content?.features?.contains(HdContentFeature.HDR) == true)
            presenter.dolbyDigitalLabel.setVisible(
                content?.features?.contains(HdContentFeature.DOLBY_DIGITAL) == true
            )

            presenter.disclaimerText.setTextOrHide(content?.description)
            presenter.shortDescriptionText.setTextOrHide(content?.coverUrl)

            val contentInfo = content?.contentInfo
            val subscriptionOption = content?.subscriptionOption
            val purchaseOffer = content?.purchaseOffer
            val purchaseInfo = content?.purchaseInfo

            // Presenters are reused, so all three pricing blocks are hidden first; otherwise a
            // block shown for an earlier header would remain.
            presenter.tvodText.setVisible(false)
            presenter.subscriptionContainer.setVisible(false)
            presenter.purchaseInfoPresenter.container.setVisible(false)

            // Watching time from contentInfo takes precedence, and the subscription and purchase
            // blocks then stay hidden.
            when {
                contentInfo != null -> bindTvodWatchingTime(presenter.tvodText, contentInfo)

                else -> {
                    if (subscriptionOption != null) {
                        presenter.subscriptionContainer.setVisible(true)
                        presenter.subscriptionTitle.text = presenter.subscriptionTitle.context.getString(
                            R.string.hd_content_subscription_title_template,
                            subscriptionOption.name,
                        )
                        presenter.subscriptionOfferText.setTextOrHide(subscriptionOption.offerText)
                    }

                    // Prices appear only when there is neither a subscription option nor a
                    // purchase offer. With purchaseOffer set and no subscription, all pricing
                    // stays hidden.
                    if (subscriptionOption == null && purchaseOffer == null && purchaseInfo != null) {
                        presenter.purchaseInfoPresenter.also {
                            // Cleared first so repeated renders into this presenter do not stack
                            // price views.
                            it.container.removeAllViews()
                            val root = it.container
                            val priceFormatter = it.priceFormatter
                            val pricesText =
                                root.inflateView(R.layout.hd_layout_content_purchase_prices) as TextView
                            setPriceText(pricesText,
                                priceFormatter,
                                purchaseInfo.price,
                                purchaseInfo.discountPrice,
                                purchaseInfo.minimum,
                                dpToPx(pricesText.context, 4f),
                                getColorCompat(pricesText.context, R.color.orange),
                                getColorCompat(pricesText.context, R.color.white_80),
                            )
                            root.addView(pricesText)
                            it.container.setVisible(true)
                        }
                    }
                }
            }

            if (needAnimation && content != null) {
                // While the pending flag is set, later renders into this presenter skip animateIn
                // instead of restarting it.
                if (!presenter.headerAnimationPending) {
                    presenter.animateIn(presenter.contentHeaderView)
                    presenter.headerAnimationPending = true
                }
            } else {
                presenter.flushHeaderAnimation()
            }

            val cover = data.cover
            presenter.coverImage.setImageDrawable(cover)

            // The background is decided apart from the header: a cover with null content animates
            // the background but flushes the header.
            if (needAnimation && cover != null) {
                if (!presenter.backgroundAnimationPending) {
                    presenter.animateIn(presenter.contentHeaderBackgroundView)
                    presenter.backgroundAnimationPending = true
                }
            } else {
                presenter.flushBackgroundAnimation()
            }
        }

        // Runs for both null and non-null data, so the inactive presenter is always flushed and
        // only the active one can keep animating.
        presenter = contentHeaderPresenters[1 - activeIndex]

        presenter.flushHeaderAnimation()
        presenter.flushBackgroundAnimation()
    }
}
