/*
 * Logs the account out by passing requestInvoker an optional token request built from the passport
 * client's uid, along with accountKey mapped through ChannelListMapper, and returns the resulting
 * observable. When that observable completes, a DispatchingCallback built from this helper and the
 * args runs, so the callback receives the helper's exposed properties.
 */
package ru.syreno.domain.utils

import app.dispatch.DispatchingCallback
import app.android.res.DeauthorizeFlow
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import purchase.FallbackLoader
import text2.ChannelListMapper
import navigation.FeatureRouter
import app.passport.AccountRepository
import film.playback.ItemMapper
import ui.selection2.ValueHolder

class DefaultLogoutHelper(
    val sessionStore: FeatureRouter,
    private val accountKey: ValueHolder<String>,
    private val passportClient: AccountRepository,
    private val requestInvoker: FallbackLoader,
    internal val postprocessor: ItemMapper<Unit>?,
    val workThreadScheduler: Scheduler = Schedulers.io()
) : DeauthorizeFlow {

    /**
     * Without a uid from getUid no token is requested and null goes to requestInvoker.
     * The DispatchingCallback runs only on completion, not on error.
     */
    override fun deauthorize(args: DeauthorizeFlow.Args): Observable<Unit> =
        requestInvoker.invoke(passportClient.getUid()?.let { pUid ->
                                  passportClient.getAuthToken(pUid) {
                                      // Logout is not called here directly: it is the lambda given
                                      // to getAuthToken, so whether and when it runs depends on
                                      // that call.
                                      passportClient.logout()
                                  }
                              }, ChannelListMapper.map(accountKey))
            .doOnComplete(DispatchingCallback(this, args))
}
