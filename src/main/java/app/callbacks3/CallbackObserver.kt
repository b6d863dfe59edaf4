/*
 * Adapts several kinds of LiveData observation to a single Observer. Each secondary constructor
 * stores a fixed type tag and two collaborators, and onChanged switches on that tag to cast them
 * back and route the emitted value. Some branches gate delivery on a flag that the live-data
 * object sets, consuming it with compareAndSet so one emission reaches the observer at most once.
 * Another branch skips the first emission through a shared boolean reference. The pairing is fixed
 * at construction, so a mismatched collaborator only surfaces as a ClassCastException when a value
 * arrives.
 */
package app.callbacks3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.android.res.LiveResultNotifier
import app.android.res.ResultNotifier
import app.livedata.ValueTrackingLiveData
import app.state2.ResourceState
import com.yandex.passport.ui.widget.SafeMutableLiveData
import com.yandex.passport.ui.widget.ValueObserver
import kotlin.jvm.internal.Ref
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult
import ru.syreno.domain.presentation.PageType
import ru.syreno.domain.systemstate.SystemStateObserver
import ru.syreno.tv.presentation.promocode.BaseInputFilmPromocodeFragment
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessage
import ui.livedata.SingleLiveEvent

/**
 * Observer shared by several callbacks; [type] selects which one handles the value.
 */
class CallbackObserver private constructor(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : Observer<Any?> {

    constructor(liveData: SafeMutableLiveData<*>, observer: ValueObserver<*>) : this(0, liveData, observer)

    /**
     * Tag 1: the event's valueDelivered flag decides whether each emission is passed on.
     */
    constructor(liveEvent: SingleLiveEvent<*>, observer: Observer<*>) : this(1, liveEvent, observer)

    /**
     * Tag 2: the handler gets the new value together with the state currently held by the
     * system-state observer.
     */
    constructor(handler: (Any?, Any?) -> Any?, systemStateObserver: SystemStateObserver<*>) :
        this(2, handler, systemStateObserver)

    /**
     * Tag 3: the lambda's boolean result tells whether the result was consumed and should be
     * cleared.
     */
    constructor(observer: (ResultNotifier.Result) -> Boolean, notifier: LiveResultNotifier) :
        this(3, observer, notifier)

    constructor(liveData: ValueTrackingLiveData<*>, observer: Observer<*>) : this(4, liveData, observer)

    /**
     * Tag 5: the caller shares the BooleanRef, and onChanged sets it to false after skipping the
     * first emission.
     */
    constructor(isInit: Ref.BooleanRef, liveData: MediatorLiveData<*>) : this(5, isInit, liveData)

    /**
     * Tag 6 has no case of its own and is handled by the else branch; the captured promocode is
     * reused for retries.
     */
    internal constructor(activator: BaseInputFilmPromocodeFragment.FilmPromocodeActivator, promocode: String) :
        this(6, activator, promocode)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            // A null value is not handed to the observer.
            0 -> if (value != null) (second as ValueObserver<Any?>).onChanged(value)
            1 -> {
                val liveEvent = first as SingleLiveEvent<*>
                val observer = second as Observer<Any?>
                // Deliver only while an event is pending.
                if (liveEvent.valueDelivered.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
            2 -> {
                val handler = first as (Any?, Any?) -> Any?
                val systemStateObserver = second as SystemStateObserver<*>
                // The state is read when the value arrives, so the handler sees whatever the
                // holder contains then, not a value captured at construction.
                handler(value, systemStateObserver.stateHolder.state.value)
            }
            3 -> {
                val observer = first as (ResultNotifier.Result) -> Boolean
                val notifier = second as LiveResultNotifier
                val result = value as ResultNotifier.Result?
                // A consumed result is cleared.
                if (result != null && observer(result)) {
                    // postValue queues the null for the main thread; when it arrives, this branch
                    // sees a null result and does nothing, so clearing does not repeat.
                    notifier.liveData.postValue(null)
                }
            }
            4 -> {
                val liveData = first as ValueTrackingLiveData<*>
                val observer = second as Observer<Any?>
                // Same one-shot gate as tag 1, using the live data's hasValue flag instead.
                if (liveData.hasValue.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
            5 -> {
                val isInit = first as Ref.BooleanRef
                val liveData = second as MediatorLiveData<PageType?>
                val pageType = value as PageType?
                // The first emission is skipped.
                if (isInit.element) {
                    isInit.element = false
                } else {
                    liveData.value = pageType
                }
            }
            else -> {
                val activator = first as BaseInputFilmPromocodeFragment.FilmPromocodeActivator
                val promocode = second as String
                val state = value as ResourceState<*>?
                activator.fragmentHost.showOrClearMessage(state?.loading, null)
                // The retry button calls activatePromocode again with the same captured code.
                activator.fragmentHost.showExtendedError(state?.error, onButtonClick = { activator.activatePromocode(promocode) })
                val result = state?.content as ActivateFilmPromocodeResult?
                if (result != null) {
                    // Payment starts only when the state's content is an
                    // ActivateFilmPromocodeResult; states without content skip it.
                    activator.viewModel.initPayment(promocode, result)
                }
            }
        }
    }
}
