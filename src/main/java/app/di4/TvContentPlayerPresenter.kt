package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PageSource
import app.android.res.PlaybackRepository
import app.android.res.SubprofileCheck
import app.preferences.WatchedContentIdPreference
import app.reporting.EventTracker
import purchase.ContentBonusLoader
import purchase.ContentUserRatingRequest
import purchase.PlayerDataFetcher
import purchase.PurchaseLoader
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel
import ru.syreno.domain.viewmodel.ChannelPlayerActivityViewModel
import ru.syreno.domain.viewmodel.FilmPlayerActivityViewModel
import ru.syreno.domain.viewmodel.TrailerPlayerActivityViewModel
import ru.syreno.tv.presentation.player.TvContentPlayerActivity
import ru.syreno.tv.utils.IntentExtras
import storecheck.StoreAvailabilityChecker
import ui.selection2.ValueHolder

/**
 * The TV content player's view models, as ContentPlayerViewModelFactory builds them for the
 * content player, for the films, channels and trailers this activity plays (it gets no sport
 * loader, so it plays no sport events).
 */
class TvContentPlayerPresenter(
    private val activity: TvContentPlayerActivity,
    private val contentDataInteractor: GetContentDataInteractor,
    private val activeSubprofileInteractor: GetActiveUserSubprofileInteractor,
    private val playerStateProvider: PurchaseLoader,
    private val playerSettings: ContentUserRatingRequest,
    private val playerStatus: ContentBonusLoader,
    private val playerRouter: PageSource,
    private val playerAnalytics: SubprofileCheck,
    private val playerConfig: PlaybackRepository,
    private val playerResources: WatchedContentIdPreference,
    private val playerTracker: EventTracker,
    private val playerNavigator: StoreAvailabilityChecker,
    private val channelProvider: PlayerDataFetcher,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == BaseContentPlayerActivityViewModel::class.java) {
            when (IntentExtras.getPlayerData(activity)) {
                is FilmPlayerData -> FilmPlayerActivityViewModel(
                    contentDataInteractor, activeSubprofileInteractor, playerStateProvider, playerSettings, playerStatus,
                    playerRouter, playerAnalytics, playerConfig, playerResources as ValueHolder<String?>, playerTracker,
                    playerNavigator
                )
                is ChannelPlayerData -> ChannelPlayerActivityViewModel(
                    playerStatus, channelProvider, activeSubprofileInteractor, playerStateProvider, playerAnalytics,
                    playerConfig, playerTracker
                )
                is TrailerPlayerData -> TrailerPlayerActivityViewModel(activeSubprofileInteractor, playerStateProvider, playerAnalytics)
                else -> null
            } as T
        } else {
            super.create(modelClass)
        }
}
