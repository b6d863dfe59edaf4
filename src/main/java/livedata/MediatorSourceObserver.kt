package livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Relays a source into the mediator: the first value always, later ones only when they change it.
 */
class MediatorSourceObserver<T>(
    private val isFirstValue: Ref.BooleanRef,
    private val mediator: MediatorLiveData<T>
) : Observer<T> {
    override fun onChanged(value: T) {
        if (isFirstValue.element || mediator.value != value) {
            isFirstValue.element = false
            mediator.value = value
        }
    }
}
