/*
 * Hosts the player screen. The view model's data stream and the intents delivered to the running
 * activity decide which fragment is shown. onCreate restores player data into the intent when
 * needed, observes viewModel.dataLiveData through renderState, then binds the player data.
 * renderState shows loading and error states, then either starts the player or, for live content,
 * first asks whether to continue or restart. startPlayer picks the fragment by the concrete
 * PlayerData type. The activity intent acts as shared state: onCreate and onNewIntent write player
 * data and the auto-skip flag into it, and startPlayer reads extras back from it.
 */
package ru.syreno.tv.presentation.player

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import app.animation.ButtonItem
import errors.manifestErrorMessageRes as getErrorMessageRes
import info.ButtonsInfoFragment
import observers.ObserverDispatcher
import app.callbacks2.PlayerDataSource
import app.content.IsVoteAvailable
import app.content.TrackIndex
import player.ui.state.ContinuePlayback
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.PlayerSettings
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.model.playerdata.PlayerData
import ru.syreno.domain.model.playerdata.SportPlayerData
import ru.syreno.domain.model.playerdata.VideoPlayerData
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel
import ru.syreno.tv.model.PlayerState
import ru.syreno.tv.presentation.base.BaseFragmentActivity
import ru.syreno.tv.presentation.tv.TvPlayerFragment
import ru.syreno.tv.utils.BackHandler
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.createFragment
import ru.syreno.tv.utils.IntentExtras.getAutoSkipIntro
import ru.syreno.tv.utils.IntentExtras.getPlayerData
import ru.syreno.tv.utils.IntentExtras.getStartedFromHdCard
import ru.syreno.tv.utils.IntentExtras.putAutoSkipIntro
import ru.syreno.tv.utils.putFragment
import ru.syreno.tv.utils.IntentExtras.putPlayerData
import ru.syreno.tv.utils.showErrorFragmentWithDefaults
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.data.exception.getTitle
import player.settings.PlayerSettingsFragment
import app.state2.ResourceState
import vote.PlayerVoteFragment

/**
 * Base activity hosting the content player fragments.
 */
abstract class BaseContentPlayerActivity : BaseFragmentActivity() {

    /**
     * Must be assigned before onCreate reaches dataLiveData.observe; reading it earlier throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    lateinit var viewModel: BaseContentPlayerActivityViewModel<PlayerData>

    /**
     * Supplies the container that every fragment of this activity is put into; each subclass
     * chooses its own.
     */
    abstract fun getFragmentHost(): FragmentHost

    /**
     * Manifest loading failures get a screen built from the exception's own title and message
     * resources. Any other value, null included, goes to showExtendedError. Both screens wire
     * their button to viewModel.onRefreshClicked.
     */
    open fun renderError(e: Throwable?) {
        when (e) {
            is ManifestLoadingException -> getFragmentHost().showErrorFragmentWithDefaults(
                error = e,
                title = getString(e.getTitle()),
                subtitle = getString(getErrorMessageRes(e)),
                onButtonClick = viewModel::onRefreshClicked,
            )
            else -> getFragmentHost().showExtendedError(
                error = e,
                onButtonClick = viewModel::onRefreshClicked,
            )
        }
    }

    /**
     * Called for each emission of dataLiveData. Loading and error are forwarded on every call,
     * even when they are null. Content, when present, then leads to playback.
     */
    open fun renderState(state: ResourceState<PlayerDataSource>?) {
        getFragmentHost().showOrClearMessageWithDefaults(state?.loading)
        renderError(state?.error)

        // Live content first asks whether to continue or restart; other content starts at once
        // with continuePlayback set to false.
        state?.content?.let { playerParams ->
            if (playerParams.isLive) {
                showContinueDialog(playerParams)
            } else {
                startPlayer(playerParams, continuePlayback = false)
            }
        }
    }

    /**
     * Puts a two-button prompt into the host. Both buttons call startPlayer with the same params
     * and differ only in continuePlayback. That choice matters only on the film branch of
     * startPlayer, the one branch that passes ContinuePlayback on.
     */
    fun showContinueDialog(playerParams: PlayerDataSource) {
        val continueButton = ButtonItem.ButtonBuilder().apply {
            textRes = R.string.player_continue_watching
            onClick = {
                startPlayer(playerParams, continuePlayback = true)
            }
        }

        val restartButton = ButtonItem.ButtonBuilder().apply {
            textRes = R.string.player_start_from_beginning
            onClick = {
                startPlayer(playerParams, continuePlayback = false)
            }
        }

        getFragmentHost().putFragment(
            fragment = ButtonsInfoFragment().apply {
                layoutResId = 0
                iconResId = 0
                titleText = null
                subtitleText = null
                buttons = listOf(continueButton, restartButton)
                buttonsEnabled = true
            },
            allowStateLoss = false
        )
    }

    /**
     * Picks the fragment class by the runtime type of playerParams.playerData. Video, channel and
     * sport data get only their parcelables. Any other type is treated as a film and also receives
     * the vote flag, the continue choice, the referrer, the HD-card flag and the auto-skip flag.
     * The last three are read from the activity's current intent, so onNewIntent copies the
     * auto-skip flag into it beforehand. The as? cast passes null when the referrer extra is
     * missing or of another type.
     */
    fun startPlayer(
            playerParams: PlayerDataSource,
            continuePlayback: Boolean
    ) {
        getFragmentHost().putFragment(
            fragment = when (playerParams.playerData) {
                is VideoPlayerData -> createFragment(
                    VideoPlayerFragment::class.java,
                    *playerParams.toParcelables()
                )
                is ChannelPlayerData -> createFragment(
                    TvPlayerFragment::class.java,
                    *playerParams.toParcelables()
                )
                is SportPlayerData -> createFragment(
                    ContentPlayerFragment::class.java,
                    *playerParams.toParcelables()
                )
                else -> {
                    // for film player
                    createFragment(
                        ContentPlayerFragment::class.java,
                        *playerParams.toParcelables(),
                        IsVoteAvailable(playerParams.isPaused),
                        ContinuePlayback(continuePlayback),
                        intent.getSerializableExtra("FILM_PLAYER_REFERRER_EXTRA") as? FilmPlayerStat.FilmPlayerReferrer,
                        getStartedFromHdCard(intent),
                        getAutoSkipIntro(intent)
                    )
                }
            },
            allowStateLoss = false
        )
        getFragmentHost().clearFragments()
    }

    /**
     * A current fragment that is not a BackHandler yields null, and one that declines yields
     * false. Both fall through to the default back handling, so only an explicit true consumes the
     * press.
     */
    override fun onBackPressed() {
        val handled = (getFragmentHost().getCurrentFragment() as? BackHandler)?.handleBack()
        if (handled != true) super.onBackPressed()
    }

    /**
     * The deprecated getParcelable overloads need the suppression. The restore runs before
     * super.onCreate and before bindPlayerData, so both run against an intent that already holds
     * the player data.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Restore the player data from the saved state when the intent has none
        if ((intent.getParcelableExtra<Parcelable>("PLAYER_DATA_EXTRA") as? PlayerData) == null) {
            savedInstanceState
                ?.let {
                    // A bundle without the key, or one holding a null value, leaves the intent
                    // unchanged.
                    if (it.containsKey(SAVE_STATE_PLAYER_DATA)) {
                        it.getParcelable<PlayerData>(SAVE_STATE_PLAYER_DATA)?.let { playerData ->
                            setIntent(putPlayerData(intent, playerData))
                        }
                    }
                }
        }
        super.onCreate(savedInstanceState)

        window.decorView.setBackgroundColor(Color.BLACK)

        // Each emission reaches renderState through ObserverDispatcher, and observation follows
        // this activity's lifecycle.
        viewModel.dataLiveData.observe(this, ObserverDispatcher(::renderState))

        // player params and player will be passed from received intent
        viewModel.bindPlayerData(getPlayerData(this))

        // Reports RESULT_OK with the launch intent to the caller; onNewIntent later replaces it
        // with the intent it receives.
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Routes an intent delivered to the running activity by its required PLAYER_STATE extra. A
     * missing or non-PlayerState value throws IllegalArgumentException. Android does not replace
     * getIntent() here, so values that must outlive this call are copied into this.intent
     * explicitly. Inside this method, the parameter intent shadows the activity property.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            when (intent.getSerializableExtra("PLAYER_STATE") as? PlayerState
                ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${PlayerState::class.java.simpleName} extra by key PLAYER_STATE")
            ) {
                PlayerState.PLAY -> {
                    var trackHandled = false
                    val playerData = intent.getParcelableExtra<Parcelable>("PLAYER_DATA_EXTRA") as? PlayerData
                    val autoSkipIntro = getAutoSkipIntro(intent)
                    // A track index takes precedence over player data. When the current fragment
                    // is a ContentPlayerFragment, trackHandled becomes true even if no track ends
                    // up selected, so player data in the same intent is then not rebound.
                    if (intent.hasExtra("TRACK_INDEX_EXTRA")) {
                        val trackIndex = TrackIndex(
                            intent.getIntExtra(
                                "TRACK_INDEX_EXTRA",
                                0
                            )
                        )

                        val fragment = getFragmentHost().getCurrentFragment() as? ContentPlayerFragment
                        if (fragment != null) {
                            trackHandled = true
                            val s = fragment.playerViewModel.selectedTrack
                            if (s != null) {
                                // getOrNull ignores an index outside the list. For example, index
                                // 3 with three variants (0 to 2) gives null, and the selection
                                // stays as it was.
                                val track = s.availableTrackVariants.getOrNull(trackIndex.index)
                                if (track != null) {
                                    s.selectTrack(track)
                                }
                            }
                        }
                    }
                    // Reached only when there was no track index or no ContentPlayerFragment to
                    // apply it to. The auto-skip flag is copied first, so the film branch of
                    // startPlayer, which reads it from this.intent, sees the new value when the
                    // player is next started.
                    if (!trackHandled && playerData != null) {
                        if (autoSkipIntro != null) {
                            setIntent(putAutoSkipIntro(this.intent, autoSkipIntro))
                        }
                        setIntent(putPlayerData(this.intent, playerData))
                        viewModel.bindPlayerData(playerData)
                    }
                }
                // settings is null when the extra is missing or of another type, and it is passed
                // to the fragment as it is. State loss is allowed because onNewIntent can run
                // while the activity is paused, after its state may already be saved.
                PlayerState.SETTINGS -> {
                    val settings = intent.getParcelableExtra<Parcelable>("PLAYER_SETTINGS_EXTRA") as? PlayerSettings
                    getFragmentHost().putFragment(
                        fragment = createFragment(PlayerSettingsFragment::class.java, settings),
                        allowStateLoss = true
                    )
                }
                PlayerState.VOTE -> {
                    // The film id is required and its absence throws IllegalArgumentException;
                    // purchase and content type may be null.
                    val filmId = FilmId(
                        intent.getStringExtra("FILM_ID_EXTRA")
                            ?: throw IllegalArgumentException("${Intent::class.java.simpleName} must has ${FilmId::class.java.simpleName} extra by key FILM_ID_EXTRA")
                    )
                    val purchase = intent.getParcelableExtra<Parcelable>("PURCHASE_EXTRA") as? Purchase
                    val contentType = intent.getSerializableExtra("CONTENT_TYPE_EXTRA") as? ContentType

                    // Here getStartedFromHdCard reads the incoming intent, not the activity's
                    // stored one as startPlayer does.
                    getFragmentHost().putFragment(
                        fragment = createFragment(
                            PlayerVoteFragment::class.java,
                            filmId,
                            purchase,
                            contentType,
                            getStartedFromHdCard(intent)
                        ),
                        allowStateLoss = true
                    )
                }
            }
        }
        // intent is the parameter here, so the result carries the newly delivered intent, which
        // may be null.
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Saves the current player data so onCreate can restore it into the intent when the activity
     * is recreated without it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SAVE_STATE_PLAYER_DATA, getPlayerData(this))
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val SAVE_STATE_PLAYER_DATA = "PLAYER_DATA_KEY"
    }
}
