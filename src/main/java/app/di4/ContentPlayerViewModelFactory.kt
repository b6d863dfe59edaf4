/*
 * Builds the player screen's view model by choosing one of five concrete classes from the player
 * data the activity carries. The constructor holds every dependency that any of those classes
 * needs, and create hands each class only its own subset, in the order its constructor takes them.
 * Only a request for BaseContentPlayerActivityViewModel goes through this selection. Every other
 * class falls back to NewInstanceFactory.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import storecheck.StoreAvailabilityChecker
import app.loaders.SportEventLoader
import app.preferences.WatchedContentIdPreference
import purchase.ContentBonusLoader
import purchase.ContentUserRatingRequest
import purchase.PlayerDataFetcher
import purchase.PurchaseLoader
import app.reporting.EventTracker
import app.android.res.PageSource
import app.android.res.PlaybackRepository
import app.android.res.SubprofileCheck
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel
import ru.syreno.domain.viewmodel.ChannelPlayerActivityViewModel
import ru.syreno.domain.viewmodel.FilmPlayerActivityViewModel
import ru.syreno.domain.viewmodel.SportEditorialPlayerActivityViewModel
import ru.syreno.domain.viewmodel.SportEventPlayerActivityViewModel
import ru.syreno.domain.viewmodel.TrailerPlayerActivityViewModel
import ru.syreno.tv.presentation.player.BaseContentPlayerActivity
import ru.syreno.tv.utils.IntentExtras

public class ContentPlayerViewModelFactory @JvmOverloads constructor(
    private val activity: BaseContentPlayerActivity,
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
    private val sportProvider: SportEventLoader? = null,
) : ViewModelProvider.NewInstanceFactory() {
  /**
   * Each call asks IntentExtras for the player data afresh. FilmPlayerActivityViewModel gets
   * playerResources cast to ValueHolder<String?>. The type argument is not checked at runtime, and
   * an object that does not implement ValueHolder fails with a ClassCastException.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The comparison is by exact class, so a request for one of the concrete subclasses, such as
    // FilmPlayerActivityViewModel, does not reach this branch and goes to super.create instead.
    return if (modelClass == BaseContentPlayerActivityViewModel::class.java) {
      // The concrete view model depends on the kind of player data the activity was started with
      when (IntentExtras.getPlayerData(activity)) {
          is FilmPlayerData -> FilmPlayerActivityViewModel(
          contentDataInteractor,
          activeSubprofileInteractor,
          playerStateProvider,
          playerSettings,
          playerStatus,
          playerRouter,
          playerAnalytics,
          playerConfig,
          playerResources as ui.selection2.ValueHolder<String?>,
          playerTracker,
          playerNavigator
      )
      is ChannelPlayerData -> ChannelPlayerActivityViewModel(
          playerStatus,
          channelProvider,
          activeSubprofileInteractor,
          playerStateProvider,
          playerAnalytics,
          playerConfig,
          playerTracker
      )
      is SportPlayerData.Event -> SportEventPlayerActivityViewModel(
          sportProvider!!,
          activeSubprofileInteractor,
          playerStateProvider,
          playerAnalytics,
          playerConfig,
          playerTracker
      )
      is SportPlayerData.Editorial -> SportEditorialPlayerActivityViewModel(
          activeSubprofileInteractor,
          playerStateProvider,
          playerAnalytics,
          playerConfig,
          playerTracker
      )
      is TrailerPlayerData -> TrailerPlayerActivityViewModel(
          activeSubprofileInteractor,
          playerStateProvider,
          playerAnalytics
      )
      else -> null
      } as T
    } else {
      // NewInstanceFactory builds the class through its no-argument constructor and throws a
      // RuntimeException when the class has none.
      super.create(modelClass)
    }
  }
}
