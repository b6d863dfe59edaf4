package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits the values of both sources as a pair whenever either changes, once both have a value.
 */
class CombinedLiveData<A, B>(
    private val first: LiveData<A>,
    private val second: LiveData<B>
) : MediatorLiveData<Pair<A, B>>() {

    init {
        addSource(first) { combine() }
        addSource(second) { combine() }
    }

    private fun combine() {
        val firstValue = first.value ?: return
        val secondValue = second.value ?: return
        value = firstValue to secondValue
    }
}
