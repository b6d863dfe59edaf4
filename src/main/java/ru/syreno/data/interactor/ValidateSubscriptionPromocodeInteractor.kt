package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.error.HandledErrorConsumer
import app.payment.ValidateSubscriptionPromocodeResult
import app.reporting.HttpLogger
import app.util2.handleErrorResponse
import io.reactivex.Observable
import request.ValidateSubscriptionPromocodeRequest
import ru.syreno.data.model.base.ApiErrorModel
import ru.syreno.data.utils.unwrapApiResponse
import text2.ChannelListMapper

/**
 * Проверка валидности промокода на подписку.
 *
 * @param ottApi Реализация общего API.
 * @param serviceId Идентификатор сервиса (клиента).
 * @param retryPolicy Политика повторного выполнения запроса.
 * @param subscribeScheduler Scheduler для получения данных.
 * @param observeScheduler Scheduler для использования полученных данных.
 * @param promocodeProvider Поставщик сохранённого промокода.
 */
class ValidateSubscriptionPromocodeInteractor(
        private val ottApi: RetrofitProvider,
        private val serviceId: Int,
        private val retryPolicy: ErrorProcessor,
        private val subscribeScheduler: ErrorAdapter,
        private val observeScheduler: HttpLogger,
        private val promocodeProvider: () -> String
) : (String, Boolean) -> Observable<ValidateSubscriptionPromocodeResult> {

    /**
     * Lazy, so the converter is only looked up from ottApi.retrofit the first time it is read.
     */
    internal val errorBodyConverter by lazy { ChannelListMapper.responseBodyConverter(ottApi.retrofit, ApiErrorModel::class.java) }

    /**
     * promocodeProvider gives the hardware id header on every invoke, and usePromocodeFromProvider
     * is sent as the isPrototype flag.
     */
    override fun invoke(
            promocode: String,
            usePromocodeFromProvider: Boolean
    ): Observable<ValidateSubscriptionPromocodeResult> {
        // A new list per call, so recorded codes never carry over between validations.
        val errorCodes = ArrayList<Int>()
        return ottApi.apiService.validateSubscriptionPromocode(
                apiVer = serviceId,
                hardwareId = promocodeProvider(),
                isPrototype = usePromocodeFromProvider,
                promocodeRequestBody = ValidateSubscriptionPromocodeRequest(
                        promocode
                )
        )
                .doOnNext { response ->
                    if (!response.isSuccessful) {
                        // A code is recorded only for an unsuccessful response whose error body is
                        // present and converts to non-null. For example, a 400 with an
                        // ApiErrorModel body adds 400.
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
