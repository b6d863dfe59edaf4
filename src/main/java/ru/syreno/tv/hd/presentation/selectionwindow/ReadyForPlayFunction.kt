package ru.syreno.tv.hd.presentation.selectionwindow

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel

/**
 * One-argument bound reference to playTrailer; a receiver that is not
 * HdBackgroundTrailerPlayerViewModel makes invoke throw ClassCastException.
 */
class ReadyForPlayFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1, receiver, HdBackgroundTrailerPlayerViewModel::class.java,
    "playTrailer", "playTrailer(Ljava/lang/String;)V", 0
), Function1<String, Any?> {
    override fun invoke(url: String) = (receiver as HdBackgroundTrailerPlayerViewModel).playTrailer(url)
}
