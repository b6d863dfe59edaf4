package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to MagicLinkViewModel.onSuccess. The arity of 2 and the signature string must
 * match its (LiteTrack, Boolean) parameters.
 */
internal class OnSuccessReference(viewModel: MagicLinkViewModel) : FunctionReferenceImpl(2, viewModel, MagicLinkViewModel::class.java, "onSuccess", "onSuccess(Lcom/yandex/passport/internal/ui/domik/LiteTrack;Z)V", 0), (LiteTrack, Boolean) -> Unit {
    override fun invoke(p1: LiteTrack, p2: Boolean) = (receiver as MagicLinkViewModel).onSuccess(p1, p2)
}
