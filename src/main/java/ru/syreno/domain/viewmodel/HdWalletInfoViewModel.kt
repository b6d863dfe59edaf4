/*
 * Holds the wallet info screen state. load zips the wallet settings stream with the wallet content
 * stream and passes the pairs to loadAndPostWithHandlers for walletInfo.
 * HdWalletInfoViewModelLoad2 builds the posted content and falls back to built-in description
 * blocks.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.config.WalletSettings
import app.error.ValueHolder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.config.WalletDescriptionBlock
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.android.res.Navigator
import app.sources.LocaleSource
import app.state2.ResourceState
import user.Wallet
import content.source.ContentSource

class HdWalletInfoViewModel(
    val walletSettingsProvider: LocaleSource,
    val walletRepository: ContentSource,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Content is the description blocks paired with the wallet, and the wallet may be null.
     */
    val walletInfo = MutableLiveData<ResourceState<Pair<List<WalletDescriptionBlock>, Wallet?>>>()

    /**
     * Loads the wallet settings together with the wallet. The context serves the built-in
     * description blocks used when the settings have none.
     */
    fun load(context: Context) {
        // zip pairs the nth settings emission with the nth wallet emission. A new wallet value is
        // posted only after settings emits again.
        loadAndPostWithHandlers(
            Observable.zip(
                walletSettingsProvider.walletSettings,
                walletRepository.observeContent(),
                BiFunction { settings: ValueHolder<WalletSettings>, wallet: ValueHolder<Wallet> -> settings to wallet }
            ),
            walletInfo,
            HdWalletInfoViewModelLoad2(this, context)
        )
    }
}
