package ru.syreno.domain.viewmodel

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.android.res.Navigator
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.content.ContentHeader as PaymentSuccessModel
import app.state2.ResourceState
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.stat.MonetizationActionStat

abstract class BaseBundlePaymentSuccessViewModel(
    val filmInfo: FilmInfo,
    val purchaseOption: FilmPurchaseOption,
    val subscriptionOption: SubscriptionOption,
    val imagesLoader: (Collection<String>) -> Observable<Map<String, Drawable>>,
    private val filmPaymentSuccessStat: MonetizationActionStat,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?,
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    @JvmField
    val resultState = MutableLiveData<ResourceState<Triple<PaymentSuccessModel.Subscription2, PaymentSuccessModel.FilmHeader, List<Pair<Int, () -> Any?>>>>>()

    protected abstract fun onContentLoaded(content: FilmInfo.Content)

    /**
     * Starts playback of the loaded content, then reports play-now. The view model is held
     * strongly for as long as the action is kept.
     */
    protected class Action(
        private val viewModel: BaseBundlePaymentSuccessViewModel,
        private val contentInfo: FilmInfo.Content
    ) : () -> Unit {
        override fun invoke() {
            viewModel.onContentLoaded(contentInfo)
            viewModel.filmPaymentSuccessStat.reportPlayNow(viewModel.purchaseOption.monetizationModel)
        }
    }

    /**
     * Closes the screen if a navigator is set. The play-later stat is reported even when navigator
     * is null.
     */
    protected class PlayLaterAction(
        private val viewModel: BaseBundlePaymentSuccessViewModel
    ) : () -> Unit {
        override fun invoke() {
            val navigator = viewModel.navigator
            navigator?.close()
            viewModel.filmPaymentSuccessStat.reportPlayLater(viewModel.purchaseOption.monetizationModel)
        }
    }

    /**
     * Same as PlayLaterAction, but reports a close instead.
     */
    protected class CloseAction(
        private val viewModel: BaseBundlePaymentSuccessViewModel
    ) : () -> Unit {
        override fun invoke() {
            val navigator = viewModel.navigator
            navigator?.close()
            viewModel.filmPaymentSuccessStat.reportClose(viewModel.purchaseOption.monetizationModel)
        }
    }

}
