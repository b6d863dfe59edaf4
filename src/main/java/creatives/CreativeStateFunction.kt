package creatives

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Turns a creative event into the creative state; a start is stamped with the absolute stream
 * position read at that moment. streamIndex names the creative stream the events come from; the
 * player has one, 0.
 */
class CreativeStateFunction(
    private val interactor: CreativeInteractor,
    private val positionProvider: () -> Long,
    val streamIndex: Int
) : Function<CreativeInteractor.Event, Observable<CreativeState>> {

    override fun apply(event: CreativeInteractor.Event): Observable<CreativeState> =
        when (event) {
            is CreativeInteractor.Event.Reset -> Observable.just(CreativeState.None)
            is CreativeInteractor.Event.Start -> Observable.just(CreativeState.Started(event.channelId, positionProvider()))
        }
}
