/*
 * Sport subscription stub view model. It shows titles and button text from sport settings, falling
 * back to string resources. On click it opens payment for the cheapest subscription option when
 * the store is available, and otherwise uses the base click handling. Options come from
 * getSubscriptionOptionsInteractor, and OpenCheapestOptionAction handles the resulting list with
 * this view model.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import app.android.res.Navigator
import io.reactivex.Scheduler
import purchase.ContentListRequest
import ru.syreno.zeasn.tv.R
import app.sources.OptionsSource
import storecheck.StoreAvailabilityChecker

class SportSubscriptionStubViewModel(
    sportSettingsProvider: OptionsSource,
    val getSubscriptionOptionsInteractor: ContentListRequest,
    val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseSportStubViewModel(
    sportSettingsProvider = sportSettingsProvider,
    mainThreadScheduler = mainThreadScheduler,
    workThreadScheduler = workThreadScheduler,
    navigator = navigator
) {

    /* region BaseSportStubViewModel */

    override fun getTitle(context: Context): String =
        sportSettings?.subscriptionStubTitle ?: context.getString(R.string.sport_subscription_stub_title)

    /**
     * Like the title, the description falls back to the resource string only when the settings
     * value is null.
     */
    override fun getDescription(context: Context): String =
        sportSettings?.subscriptionStubSubtitle ?: context.getString(R.string.sport_subscription_stub_subtitle)

    override fun getActionText(context: Context): String =
        sportSettings?.subscriptionStubButton ?: context.getString(R.string.sport_subscription_stub_button)

    override fun onClicked() {
        // When the store is unavailable, no subscription options are requested at all.
        if (inAppSettings.isStoreAvailable) {
            openCheapestOption()
        } else {
            super.onClicked()
        }
    }

    /* endregion */

    private fun openCheapestOption() {
        // Requests options with both arguments null and passes the resulting list to
        // OpenCheapestOptionAction. The trailing lambda is empty, so it adds no extra handling.
        loadWithDefaultHandlers(getSubscriptionOptionsInteractor(null, null), OpenCheapestOptionAction(this)) { }
    }

}
