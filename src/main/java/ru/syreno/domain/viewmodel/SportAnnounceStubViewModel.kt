/*
 * Backs the stub screen shown for a sport event that has only been announced. From construction it
 * listens to eventUpdater, and as soon as an update reports the event as live or recorded it opens
 * the player. loadAnnounceImages stops the updater, loads the background and both team logos in
 * parallel, and zips them into one tuple that load publishes into state. onCleared detaches the
 * listener and stops the updater, so no callbacks arrive after the view model is gone.
 */
package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import app.analytics.SportAnnounceListener

import app.sport.updates.SportEventsSource

import io.reactivex.Observable
import io.reactivex.Scheduler

import app.callbacks2.ActionDispatcher as AnnounceImagesCombiner
import app.callbacks2.ViewModelCallback as AnnounceImagesLoadedConsumer

import app.android.res.Navigator
import app.android.res.Tuple4
import app.android.res.navigate

import app.error.ValueHolder

import app.utils2.loadToHolder as loadOptionalImage

import app.state2.ResourceState

import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.utils.toTupleObservable
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.model.playerdata.SportPlayerData

class SportAnnounceStubViewModel(
    val announce: SportItem.Event.Announce,
    val imageLoader: (String) -> Observable<Drawable>,
    val eventUpdater: SportEventsSource,
    val analytics: SportAnnounceListener,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * The tuple holds the announce followed by the background, team 1 logo and team 2 logo, in the
     * order the zip sources are given; each drawable may be null.
     */
    val state = MutableLiveData<ResourceState<Tuple4<SportItem.Event.Announce, Drawable?, Drawable?, Drawable?>>>()

    init {
        // The listener is attached once here and detached in onCleared by passing null.
        eventUpdater.subscribe(::handleUpdatedEvent)
    }

    fun loadAnnounceImages() {
        // The updater is stopped before the images load, and this class has no call that restarts
        // it.
        eventUpdater.stop()
        // Each image goes through loadOptionalImage around imageLoader; getTeamLogoUrl(0) and
        // getTeamLogoUrl(1) select the first and second team.
        val backgroundImageObservable = loadOptionalImage(imageLoader, announce.backgroundUrl, "")
        val team1ImageObservable = loadOptionalImage(imageLoader, announce.getTeamLogoUrl(0), "")
        val team2ImageObservable = loadOptionalImage(imageLoader, announce.getTeamLogoUrl(1), "")
        // zip emits only once all three sources have emitted, combining their n-th values. The
        // combiner built from this view model is cast to Function3 so it matches zip's signature.
        val loadImagesObservable = Observable.zip<ValueHolder<Drawable>, ValueHolder<Drawable>, ValueHolder<Drawable>, Tuple4<SportItem.Event.Announce, Drawable?, Drawable?, Drawable?>>(
            backgroundImageObservable.toTupleObservable(),
            team1ImageObservable.toTupleObservable(),
            team2ImageObservable.toTupleObservable(),
            AnnounceImagesCombiner(this) as io.reactivex.functions.Function3<ValueHolder<Drawable>, ValueHolder<Drawable>, ValueHolder<Drawable>, Tuple4<SportItem.Event.Announce, Drawable?, Drawable?, Drawable?>>
        )
        // doOnNext runs the loaded-images consumer on each combined tuple before load delivers it
        // into state.
        load(
            loadImagesObservable.doOnNext(AnnounceImagesLoadedConsumer(this)),
            state
        )
    }

    // Switches to the player once the announced event goes live or gets recorded
    private fun handleUpdatedEvent(event: SportItem.Event) {
        // Any other event type, including a still-pending announce, is ignored and the stub stays
        // on screen.
        if (event is SportItem.Event.LiveEvent || event is SportItem.Event.RecordedEvent) {
            playLiveEvent(event)
        }
    }

    fun playLiveEvent(live: SportItem.Event) {
        // The player receives an Event player data built from SPORT_ANNOUNCE_STUB and the live
        // event's id, plus the previous destination marker. With a null navigator nothing opens,
        // but the analytics call below still runs.
        navigator?.navigate(
            "PLAY_CONTENT",
            deepLinkRecover = true,
            args = *arrayOf(
                SportPlayerData.Event(FromBlock.SPORT_ANNOUNCE_STUB, live.id),
                PreviousDestination.SPORT_ANNOUNCE_STUB_VIEW_MODEL_ON_LIVE
            )
        )
        // Analytics reports the original announce, not the live event that triggered the switch.
        analytics.onAnnounceClicked(announce)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is detached before the updater is stopped, so handleUpdatedEvent cannot
        // fire during teardown.
        eventUpdater.subscribe(null)
        eventUpdater.stop()
    }
}
