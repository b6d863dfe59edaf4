/*
 * Activates a subscription promocode through the API and turns the HTTP response into an
 * activation result. Each call sends the request and records the status code of any unsuccessful
 * response whose error body converts to ApiErrorModel. Those codes are passed to
 * handleErrorResponse when mapping the response, and to HandledErrorConsumer if the stream errors.
 * The result is then unwrapped with the two injected helpers.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.error.HandledErrorConsumer
import app.payment.SubscriptionPromocodeActivationResult
import app.reporting.HttpLogger
import app.util2.handleErrorResponse
import io.reactivex.Observable
import request.ActivateSubscriptionPromocodeRequest
import ru.syreno.data.model.base.ApiErrorModel
import ru.syreno.data.utils.unwrapApiResponse
import text2.ChannelListMapper

/**
 * Активация промокода на подписку.
 *
 * @param ottApi Реализация общего API.
 * @param serviceId Идентификатор сервиса (клиента).
 * @param retryPolicy Политика повторного выполнения запроса.
 * @param subscribeScheduler Scheduler для получения данных.
 * @param observeScheduler Scheduler для использования полученных данных.
 */
class SubscriptionPromocodeActivationInteractor(
        private val ottApi: RetrofitProvider,
        private val serviceId: Int,
        private val retryPolicy: ErrorProcessor,
        private val subscribeScheduler: ErrorAdapter,
        private val observeScheduler: HttpLogger
) : (String) -> Observable<SubscriptionPromocodeActivationResult> {

    /**
     * Created lazily from ottApi.retrofit on first access, then reused by every call.
     */
    internal val errorBodyConverter by lazy { ChannelListMapper.responseBodyConverter(ottApi.retrofit, ApiErrorModel::class.java) }

    override fun invoke(promocode: String): Observable<SubscriptionPromocodeActivationResult> {
        // A new list per call, so one activation's codes never reach another. doOnNext fills it
        // before map reads it for the same response.
        val errorCodes = ArrayList<Int>()
        return ottApi.apiService.activateSubscriptionPromocode(serviceId, ActivateSubscriptionPromocodeRequest(promocode))
                .doOnNext { response ->
                    if (!response.isSuccessful) {
                        // A code is recorded only when an error body exists and converts to a
                        // non-null model; for example, a 400 with a parsable body adds 400.
                        response.errorBody()
                                ?.let(errorBodyConverter::convert)
                                ?.let { errorCodes.add(response.code()) }
                    }
                }
                .map { response -> response.handleErrorResponse(retryPolicy, *errorCodes.toIntArray()) }
                .doOnError { HandledErrorConsumer(errorCodes.toIntArray(), retryPolicy, 0).accept(it) }
                .unwrapApiResponse(subscribeScheduler, observeScheduler)
    }
}
