/*
 * Base for screens that show support information. loadSupportInfo picks the current network
 * transport and requests the user's support chat link with it. It also fetches the support
 * contacts, pairs the two results, and passes the pair to ViewModelFunction, which yields the
 * SupportData stream.
 */
package ru.syreno.domain.viewmodel

import app.sources.GallerySource as SupportContactsProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import chat.ChatSupportContext
import app.loaders.MakeQrCodeInteractor
import purchase.ChatSupportRequest as GetSupportChatLinkInteractor
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.NetworkStatus
import app.android.res.SupportData
import app.config.SupportContacts
import app.error.ValueHolder
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import ru.syreno.domain.utils.Network
import app.functions2.ViewModelFunction

abstract class BaseSupportInfoViewModel(
    protected val supportContacts: SupportContactsProvider,
    val qrCodeInteractor: MakeQrCodeInteractor,
    protected val supportChatLinkInteractor: GetSupportChatLinkInteractor,
    protected val networkState: NetworkStateProvider,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {
    var touchX: Float = 0f
    var touchY: Float = 0f

    /**
     * Observable.zip pairs the nth items of both sources and emits only when each has produced
     * one. An error from either source ends the combined stream.
     */
    fun loadSupportInfo(): Observable<SupportData> {
        // A connected status with no listed transports falls back to UNKNOWN, just as a
        // disconnected one does. Otherwise the first listed transport is used.
        val transport = when (val status = networkState.getNetworkStatus()) {
            is NetworkStatus.Connected -> status.transports.firstOrNull() ?: Network.Transport.UNKNOWN
            is NetworkStatus.Disconnected -> Network.Transport.UNKNOWN
        }

        // The chat link and the contacts are combined into one SupportData. The chat context
        // carries the transport's string form.
        // The contacts are required: an empty holder fails the stream. They come first in the pair.
        return Observable.zip(
            supportChatLinkInteractor(ChatSupportContext(transport.toString(), "ztv", null, 4)),
            supportContacts.getSupportContacts(),
            BiFunction { userChatUrl: String, contacts: ValueHolder<SupportContacts> -> requireNotNull(contacts.value) to userChatUrl }
        ).flatMap(ViewModelFunction(this) as Function<Any, Observable<SupportData>>)
    }
}
