/*
 * Exposes the view model's timeProvider as a zero-argument function object.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.domain.viewmodel.BaseSportCollectionsViewModel
import time.Clock as TimeProvider

class ChannelTimeProviderRef(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    BaseSportCollectionsViewModel::class.java,
    "getTimeProvider",
    "getTimeProvider()Lru/syreno/time/TimeProvider;",
    0
), Function0<Any?> {
    /**
     * The receiver held by FunctionReferenceImpl is cast on every call, which throws if it is not
     * a BaseSportCollectionsViewModel.
     */
    override fun invoke(): TimeProvider {
        return (this.receiver as BaseSportCollectionsViewModel<*>).timeProvider
    }
}
