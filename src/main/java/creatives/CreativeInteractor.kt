package creatives

import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * Carries the player's creative events: a channel's playback started, or the creatives are reset.
 */
open class CreativeInteractor(val schedulers: Schedulers) {

    interface Schedulers {
        fun ui(): Scheduler
    }

    sealed class Event {
        object Reset : Event()

        data class Start(val channelId: String) : Event()
    }

    val events: PublishSubject<Event> = PublishSubject.create()
}
