package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to LiteRegistrationViewModel.onRegistration. The arity of 1 matches its single
 * LiteTrack parameter.
 */
internal class OnRegistrationReference(viewModel: LiteRegistrationViewModel) : FunctionReferenceImpl(1, viewModel, LiteRegistrationViewModel::class.java, "onRegistration", "onRegistration(Lcom/yandex/passport/internal/ui/domik/LiteTrack;)V", 0), (LiteTrack) -> Unit {
    override fun invoke(p1: LiteTrack) = (receiver as LiteRegistrationViewModel).onRegistration(p1)
}
