/*
 * Reacts to focus changes on a subscription offer inside a selection row. Callbacks are dropped
 * when isActual reports false, so a handler built for older data cannot change the screen. On
 * focus it reports analytics, records the row position, clears the other headers and fills the
 * fragment's upsale header presenter with image, title and offer texts. It then sets the drawer
 * appearance and header visibility and notifies the snippets tracker. Losing focus only
 * deactivates the fragment. reportOfferShowed picks page and event names for the current window,
 * and trackOfferShowed builds and sends the event map.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsParams
import drawer.DrawerAppearance
import imageloading.cancelLoad
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.SelectionWindow
import ru.syreno.tv.utils.loadImageFromTag
import ru.syreno.tv.utils.resetImage
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R
import app.original.selection.Selection
import app.selectionrow.RowPositionFinder
import app.error.SubscriptionGroups

class SubscriptionOfferShowHandler(
    private val isActual: () -> Boolean,
    private val fragment: HdHomePageSelectionWindowFragment,
    private val selection: Selection<*>,
    private val selectionTitle: String?,
    private val selectionIndex: Int,
    private val isHeaderVisible: MutableLiveData<Boolean>
) : (SubscriptionOption, View, Boolean) -> Unit {

    override fun invoke(option: SubscriptionOption, view: View, isFocused: Boolean) {
        // Checked before any focus handling, so a stale callback neither tracks analytics nor
        // touches the header.
        if (!isActual()) {
            return
        }
        if (isFocused) {
            reportOfferShowed(option)
            // Stores where the focused offer sits in the selection, so the fragment can restore
            // that position.
            fragment.selectedState = RowPositionFinder.create(selection, option)
            fragment.updatePagesLoaderSelection(selection, selectionTitle, selectionIndex)
            fragment.hideHeaders(hideUpsaleHeader = true, stopPlayback = true, stopSubscribeObserve = false)
            // Stops any image load still pending on the header image before a new image is set
            // below.
            fragment.upsaleHeaderPresenter.image.cancelLoad()

            // Group membership is checked first, so a subscription found in plusGroup or
            // kinopoiskGroup gets the plus image even if it also matches a literal below. A
            // subscription that is in neither group and equals "YA_PREMIUM" gets the premium
            // image; anything unmatched yields null.
            val headerImageResId = when {
                option.subscription in SubscriptionGroups.plusGroup ||
                        option.subscription in SubscriptionGroups.kinopoiskGroup -> {
                    R.drawable.hd_img_upsale_ya_plus
                }

                option.subscription == "YA_PLUS_SUPER" -> {
                    R.drawable.hd_img_upsale_ya_super
                }

                option.subscription == "YA_PREMIUM" -> {
                    R.drawable.hd_img_upsale_ya_premium
                }

                else -> {
                    null
                }
            }

            val headerImageBitmap = headerImageResId?.let { resId ->
                fragment.upsaleHeaderPresenter.image.loadImageFromTag(resId)
            }
            // With no matching resource, or when loadImageFromTag returns null, the image is reset
            // instead of keeping the previous offer's picture.
            headerImageBitmap ?: fragment.upsaleHeaderPresenter.image.resetImage()
            // The title comes from a string template that takes option.name as its argument.
            fragment.upsaleHeaderPresenter.title.context.getString(
                R.string.hd_upsale_header_title_template,
                option.name
            ).let {
                fragment.upsaleHeaderPresenter.title.setText(it)
            }
            fragment.upsaleHeaderPresenter.offerText.setTextOrHide(option.offerText)
            fragment.upsaleHeaderPresenter.offerSubtext.setTextOrHide(option.offerSubtext)
            fragment.upsaleHeaderPresenter.bindDock()
            // Drawer appearance and the plain header visibility are switched off while the upsale
            // header is shown.
            fragment.navigationViewModel.drawerAppearance.value = DrawerAppearance(false)
            isHeaderVisible.value = false
            fragment.snippetsTracker.onViewFocused(view, fragment.grid)
        } else {
            // Losing focus triggers no analytics and no header updates.
            fragment.deactivate()
        }
    }

    // Only the "My films" and "Store" windows report the upsale offer
    private fun reportOfferShowed(option: SubscriptionOption) {
        val viewModel = fragment.viewModel
        // Without an analytics object for the window, nothing is reported.
        val analytics = viewModel.evgenHomePageSelectionWindowAnalytics ?: return
        when (viewModel.selectionWindow) {
            SelectionWindow.MY_FILMS -> trackOfferShowed(
                analytics.analytics,
                option,
                viewModel.windowSessionId,
                page = "MyMoviesScreen",
                entityType = EvgenAnalytics.MyMoviesOfferEntityType.Upsale.eventValue,
                eventName = "MyMovies.SubscriptionOffer.Showed"
            )

            SelectionWindow.STORE -> trackOfferShowed(
                analytics.analytics,
                option,
                viewModel.windowSessionId,
                page = "ShopScreen",
                entityType = EvgenAnalytics.ShopOfferEntityTypes.Upsale.eventValue,
                eventName = "Shop.SubscriptionOffer.Showed"
            )

            else -> Unit
        }
    }

    private fun trackOfferShowed(
        evgenAnalytics: EvgenAnalytics,
        option: SubscriptionOption,
        windowSessionId: String?,
        page: String,
        entityType: String,
        eventName: String
    ) {
        // LinkedHashMap keeps the keys in insertion order when the event is sent.
        val params = LinkedHashMap<String, Any>()
        params["eventType"] = "offer"
        params["eventSubtype"] = "subscriptionWithContent"
        params["actionType"] = "show"
        params["page"] = page
        params["entityType"] = entityType
        // Joins both texts with no separator, e.g. "A" and "B" give "AB".
        params["offerTitle"] = "${option.offerText}${option.offerSubtext}"
        // A missing button text is sent as an empty string, not omitted.
        params["buttonText"] = option.buttonText ?: ""
        params["monetizationModel"] = "SVOD"
        params["billingProductId"] = option.billingProductId
        params["billingProductIds"] = "no-tarifficator"
        params["offerOptionNames"] = "no-tarifficator"
        params["offerTariffName"] = "no-tarifficator"
        // Position is one-based: selectionIndex 0 is reported as 1.
        params["position"] = selectionIndex + 1
        params["title"] = selectionTitle ?: ""
        // Uses joinToString's default ", " separator, so items a and b become "a, b".
        params["uuid"] = selection.items.joinToString { it.toString() }
        params["selectionId"] = selection.selectionId
        params["windowSessionId"] = windowSessionId ?: ""
        params["show"] = AnalyticsParams.SHOW_UNDEFINED
        // The meta map holds "Offer.Upsale" pointing to a map with version 3, wrapped by makeMeta
        // before being stored under "_meta".
        val offerMeta = HashMap<String, Any>()
        offerMeta["version"] = 3
        val meta = HashMap<String, Any>()
        meta["Offer.Upsale"] = offerMeta
        params["_meta"] = evgenAnalytics.makeMeta(5, meta)
        evgenAnalytics.trackEvent(eventName, params)
    }
}
