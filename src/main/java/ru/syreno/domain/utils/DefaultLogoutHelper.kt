package ru.syreno.domain.utils

import callbacks.DeauthorizeAndLaunchCallback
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
    private val sessionStore: FeatureRouter,
    private val accountKey: ValueHolder<String>,
    private val passportClient: AccountRepository,
    private val requestInvoker: FallbackLoader,
    internal val postprocessor: ItemMapper<Unit>,
    private val workThreadScheduler: Scheduler = Schedulers.io()
) : DeauthorizeFlow {

    /**
     * Without a uid from getUid2 no token is requested and null goes to requestInvoker.
     * DeauthorizeAndLaunchCallback runs only on completion, not on error.
     */
    override fun logout(args: DeauthorizeFlow.Args): Observable<Unit> =
        requestInvoker.invoke(passportClient.getUid2()?.let { pUid ->
                                  passportClient.getAuthToken(pUid) {
                                      // The account is cleared only if getAuthToken runs this
                                      // block.
                                      passportClient.clearAccount(null)
                                  }
                              }, ChannelListMapper.map(accountKey))
            .doOnComplete(DeauthorizeAndLaunchCallback(this, args))
}
