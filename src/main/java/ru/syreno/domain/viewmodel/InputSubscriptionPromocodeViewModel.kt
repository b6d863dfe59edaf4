/*
 * Validates a subscription promocode, maps each validation response into an ActivationResult, and
 * turns that result into inline text, a dialog or navigation. activatePromocode builds the stream.
 * handleActivationResult routes mapped results, and onPromocodeActivationError turns stream
 * failures into a dialog. Payment and success screens are reached only through the nullable
 * navigator, so a null navigator makes those branches do nothing.
 */
package ru.syreno.domain.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ActionDispatcher
import app.callbacks2.InputErrorState
import app.callbacks2.ResultMapper
import app.callbacks2.ViewModelCallback
import app.content2.ContentUtils
import deeplink.DeepLinkHandler
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import app.android.res.Navigator
import retrofit2.HttpException
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor
import ru.syreno.data.model.payment.SubscriptionFreeDaysOption
import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeReason
import ru.syreno.data.model.subscription.PromocodeError
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider
import purchase.callback.PaymentCompletionListener

class InputSubscriptionPromocodeViewModel(
    private val validateSubscriptionPromocodeInteractor: ValidateSubscriptionPromocodeInteractor,
    val subscriptionPromocodeActivationInteractor: SubscriptionPromocodeActivationInteractor,
    private val resourceProvider: ResourceProvider,
    private val profilePromocodeTracker: PaymentCompletionListener,
    val initialDeepLinkProvider: IntentHolder,
    val deepLinkHandler: DeepLinkHandler,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = io.reactivex.schedulers.Schedulers.io(),
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Posted only for a code that does not exist, as localized inline text.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Posted for an Unknown result and for every stream error. Its action decides whether the user
     * may retry.
     */
    val dialog = MutableLiveData<InputErrorState>()
    @JvmField
    val isLoading = MutableLiveData(false)

    fun getString(@StringRes id: Int): String = resourceProvider.getString(id)

    /**
     * concatMap maps validation responses one at a time, in order, through a ResultMapper built
     * with this view model and the code. Mapped results go to handleActivationResult and failures
     * go to onPromocodeActivationError.
     */
    fun activatePromocode(promocode: String) {
        loadWithDefaultHandlers(
            validateSubscriptionPromocodeInteractor(promocode, false)
                .concatMap { ResultMapper(this, promocode).apply(it) as io.reactivex.Observable<ActivationResult> }
                .doOnSubscribe(ViewModelCallback(this))
                .doFinally(ActionDispatcher(this)),
            { handleActivationResult(it, promocode) },
            ::onPromocodeActivationError
        )
    }

    fun handleActivationResult(it: ActivationResult, promocode: String) {
        // ActivationResult is a plain interface, so this statement-form when needs no else, and a
        // result of any other type is ignored. InvalidPromo navigates to the error route with the
        // code and the validation reason.
        when (it) {
            ActivationResult.NotExist -> errorMessage.postValue(getString(R.string.promocode_error_not_exist))
            // Shows a dialog with a title, no subtitle and only a Finish action.
            ActivationResult.Unknown -> dialog.postValue(
                InputErrorState(
                    getString(R.string.error_unknown_title),
                    null,
                    InputErrorState.Action.Finish(getString(R.string.error_ok))
                )
            )
            is ActivationResult.InvalidPromo -> navigator?.navigate(
                "SUBSCRIPTION_PROMOCODE_ERROR",
                true,
                args = *arrayOf(PromocodeError(promocode, it.reason))
            )
            is ActivationResult.PaymentRequired -> {
                // The referrer is always OTHER and the page is SUBSCRIPTION_PROMOCODE, and the
                // code is wrapped as a regular promocode.
                navigator?.navigate(
                    "INIT_SUBSCRIPTION_PAYMENT",
                    true,
                    args = *arrayOf(
                        it.subscriptionOption,
                        FilmReferrer(FilmReferrerType.OTHER),
                        SubscriptionPromocode.Regular(promocode),
                        PurchasePage.SUBSCRIPTION_PROMOCODE
                    )
                )
            }
            is ActivationResult.Success -> {
                // The tracker is notified before navigation, so it fires even when navigator is
                // null.
                profilePromocodeTracker.onSuccess()
                navigator?.apply {
                    // This inner when is an expression over the sealed Success, so it is
                    // exhaustive. Each variant maps to the matching
                    // SubscriptionPaymentSuccessArgs.
                    navigate(
                        "SUBSCRIPTION_PAYMENT_SUCCESS_DIALOG",
                        true,
                        args = *arrayOf(
                            when (it) {
                                is ActivationResult.Success.FreeDaysOption -> SubscriptionPaymentSuccessArgs.FreeDaysOption(
                                    it.freeDaysOption
                                )
                                is ActivationResult.Success.RegularOption -> SubscriptionPaymentSuccessArgs.RegularOption(
                                    it.subscriptionOption
                                )
                            }
                        )
                    )
                }
            }
        }
    }

    private fun onPromocodeActivationError(e: Throwable) {
        // Title and subtitle come from ContentUtils for the throwable. Only the action depends on
        // the kind of error.
        dialog.postValue(
            InputErrorState(
                ContentUtils.getErrorTitle(e, resourceProvider),
                ContentUtils.getErrorSubtitle(e, resourceProvider),
                if (e is HttpException && e.code() in 400..499) {
                    // An HTTP status from 400 to 499, for example 404, gives only a Finish button.
                    InputErrorState.Action.Finish(getString(R.string.error_ok))
                } else {
                    // Any other error, such as an HTTP 500 or a throwable that is not an
                    // HttpException, offers Retry.
                    InputErrorState.Action.Retry(getString(R.string.button_title_retry))
                }
            )
        )
    }

    /**
     * Outcomes of mapping one validation response. Only Success is sealed, which lets the success
     * dialog args be chosen exhaustively.
     */
    interface ActivationResult {
        object Unknown : ActivationResult
        object NotExist : ActivationResult
        data class InvalidPromo(val reason: ValidateSubscriptionPromocodeReason) : ActivationResult
        data class PaymentRequired(val subscriptionOption: SubscriptionOption) : ActivationResult

        sealed interface Success : ActivationResult {
            data class FreeDaysOption(val freeDaysOption: SubscriptionFreeDaysOption) : Success
            data class RegularOption(val subscriptionOption: SubscriptionOption) : Success
        }
    }
}
