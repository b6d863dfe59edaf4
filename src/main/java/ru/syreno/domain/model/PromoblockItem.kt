/*
 * Bundles everything one promo block needs to show a film: identifiers, cover and logo art, short
 * texts, price, cashback and subscription captions, purchase and watching options, the next
 * episode and which buttons to draw. Two LiveData fields let the block follow favourite and
 * header-type changes after it is built, while every other field is fixed at construction. The
 * nested types name the header layouts, buttons and block kinds.
 */
package ru.syreno.domain.model

import androidx.lifecycle.LiveData
import app.content.PromoblockTypeMatcher
import app.content.model.LogoDrawable
import ru.syreno.data.model.content.CoverLogo
import ru.syreno.data.model.content.FilmPurchaseOption
import watchoption.AnnounceInfo
import watchoption.WatchingOption

data class PromoblockItem(
    val filmId: String,
    val kpId: Long?,
    val title: String,
    val coverUrl: String?,
    val coverLogo: CoverLogo?,
    val shortDescription: String?,
    val promoblockType: PromoblockType,
    val buttonTypes: List<ButtonType>,
    val watchingOption: WatchingOption?,
    val isMovie: Boolean,
    val purchaseOptions: List<FilmPurchaseOption>?,
    val isFavorite: Boolean,
    val priceText: String?,
    val cashbackText: String?,
    val announce: AnnounceInfo.Announce?,
    val episodeNextToPlay: SeasonEpisodeModel?,
    val subscriptionText: String?,
    val subscriptionTrialText: String?,
    val updateFavoriteLiveData: LiveData<Boolean>,
    val updateHeaderTypeLiveData: LiveData<HeaderType>,
    val titleLogo: LogoDrawable?
) {

    interface HeaderType {

        object Title : HeaderType {

            override fun matches(other: HeaderType): Boolean {
                return PromoblockTypeMatcher.sameType(this, other)
            }
        }

        data class Cover2(val showWithAnimation: Boolean) : HeaderType {

            override fun matches(other: HeaderType): Boolean {
                return PromoblockTypeMatcher.sameType(this, other)
            }
        }

        /**
         * Each variant shown answers by passing itself first, then other, to
         * PromoblockTypeMatcher.sameType, so a new variant must implement this as well rather than
         * rely on equals.
         */
        fun matches(other: HeaderType): Boolean
    }

    enum class ButtonType {
        SUBSCRIPTION,
        WATCH,
        ABOUT,
        OFFER,
        FAVORITES
    }

    enum class PromoblockType {
        HOME_RELEASED,
        HOME_UNRELEASED,
        SHOP_RELEASED,
        SHOP_UNRELEASED,
        UNKNOWN
    }
}
