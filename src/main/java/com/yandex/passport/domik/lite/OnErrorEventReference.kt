package com.yandex.passport.domik.lite

import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to LiteRegistrationViewModel.onError(LiteTrack, EventError). The arity of 2 and
 * the signature string must match that method.
 */
internal class OnErrorEventReference(viewModel: LiteRegistrationViewModel) : FunctionReferenceImpl(2, viewModel, LiteRegistrationViewModel::class.java, "onError", "onError(Lcom/yandex/passport/internal/ui/domik/LiteTrack;Lcom/yandex/passport/internal/ui/EventError;)V", 0), (LiteTrack, EventError) -> Unit {
    override fun invoke(p1: LiteTrack, p2: EventError) = (receiver as LiteRegistrationViewModel).onError(p1, p2)
}
