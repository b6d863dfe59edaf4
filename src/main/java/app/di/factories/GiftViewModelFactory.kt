/*
 * Creates the GiftViewModel for a GiftFragment from the Parcelable stored under
 * "SCREEN_ARGS_EXTRA" in the fragment's arguments and the five collaborators held as fields. Any
 * other requested class goes to NewInstanceFactory, which builds it reflectively through a
 * no-argument constructor.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gift.GiftStateListener
import app.loaders.DrawableLoader
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import ru.syreno.domain.navigation.screens.GiftArgs
import ru.syreno.domain.stat.SearchResultStat
import ru.syreno.domain.viewmodel.GiftViewModel
import ru.syreno.tv.presentation.gift.GiftFragment

class GiftViewModelFactory(
    private val fragment: GiftFragment,
    private val giftInteractor: DrawableLoader,
    private val giftStore: GiftStateListener,
    private val giftStatReporter: SearchResultStat,
    private val giftBalanceStore: IntentHolder,
    private val giftProfileStore: DeepLinkHandler,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds because the only custom branch returns the very class it
     * matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        GiftViewModel::class.java -> {
            // A missing arguments entry makes the non-null cast throw. giftId is null when the
            // arguments carry no user.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as GiftArgs
            // The arguments are read when create runs, not when the factory is built, so the
            // fragment's arguments must already be set by then.
            GiftViewModel(
                giftAction = args.validGiftAction,
                giftId = args.userId?.userId,
                imageLoader = giftInteractor,
                giftListener = giftStore,
                giftPageStat = giftStatReporter,
                initialDeepLinkProvider = giftBalanceStore,
                deepLinkHandler = giftProfileStore,
            )
        }
        else -> super.create(modelClass)
    } as T
}
