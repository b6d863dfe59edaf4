package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the LiteRegistrationViewModel.onSuccess(LiteTrack, DomikResult) overload. The
 * arity of 2 and the signature string must match it.
 */
internal class OnSuccessResultReference(viewModel: LiteRegistrationViewModel) : FunctionReferenceImpl(2, viewModel, LiteRegistrationViewModel::class.java, "onSuccess", "onSuccess(Lcom/yandex/passport/internal/ui/domik/LiteTrack;Lcom/yandex/passport/internal/ui/domik/DomikResult;)V", 0), (LiteTrack, DomikResult) -> Unit {
    override fun invoke(p1: LiteTrack, p2: DomikResult) = (receiver as LiteRegistrationViewModel).onSuccess(p1, p2)
}
