/*
 * Supplies support-screen state by passing every dependency unchanged to BaseSupportInfoViewModel
 * and adding one live data holder of its own.
 */
package ru.syreno.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import app.android.res.NetworkStateProvider
import app.android.res.SupportData
import purchase.ChatSupportRequest as GetSupportChatLinkInteractor
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.sources.GallerySource as SupportContactsProvider
import app.loaders.MakeQrCodeInteractor
import app.state2.ResourceState

class SupportInfoViewModel(
    supportContactsProvider: SupportContactsProvider,
    makeQrCodeInteractor: MakeQrCodeInteractor,
    getSupportChatLinkInteractor: GetSupportChatLinkInteractor,
    networkStateProvider: NetworkStateProvider,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null
) : BaseSupportInfoViewModel(
    supportContactsProvider,
    makeQrCodeInteractor,
    getSupportChatLinkInteractor,
    networkStateProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {
    /**
     * Each instance gets its own holder for SupportData wrapped in ResourceState, separate from
     * anything the base class keeps.
     */
    val supportInfoLiveData = MutableLiveData<ResourceState<SupportData>>()
}
