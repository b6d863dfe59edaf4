package com.yandex.passport.domik.lite

import com.yandex.passport.internal.ui.domik.LiteTrack
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to MagicLinkViewModel.onError. The signature string must match its (LiteTrack,
 * Throwable) parameters.
 */
internal class OnErrorReference(viewModel: MagicLinkViewModel) : FunctionReferenceImpl(2, viewModel, MagicLinkViewModel::class.java, "onError", "onError(Lcom/yandex/passport/internal/ui/domik/LiteTrack;Ljava/lang/Throwable;)V", 0), (LiteTrack, Throwable) -> Unit {
    override fun invoke(p1: LiteTrack, p2: Throwable) = (receiver as MagicLinkViewModel).onError(p1, p2)
}
