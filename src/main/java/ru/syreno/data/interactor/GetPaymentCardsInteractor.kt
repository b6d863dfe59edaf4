package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.payment.PaymentCardsModel
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import io.reactivex.Observable
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.utils.unwrapApiResponse

/**
 * Получение списка привязанных банковских карт пользователя.
 *
 * @param ottApi Реализация общего API.
 * @param serviceId Идентификатор сервиса (клиента).
 * @param retryPolicy Политика повторного выполнения запроса.
 * @param subscribeScheduler Scheduler для получения данных.
 * @param observeScheduler Scheduler для использования полученных данных.
 */
open class GetPaymentCardsInteractor(
    private val ottApi: RetrofitProvider,
    private val serviceId: Int,
    private val retryPolicy: ErrorProcessor,
    private val subscribeScheduler: ErrorAdapter,
    private val observeScheduler: HttpLogger
) : () -> Observable<List<PaymentCard>> {

    /**
     * Each call requests cards for the fixed serviceId. retryPolicy handles errors before
     * unwrapApiResponse runs on the given schedulers, and the result keeps only paymentCards.
     */
    override fun invoke(): Observable<List<PaymentCard>> =
            ottApi.apiService.getPaymentMethods(apiVer = serviceId)
                    .handleApiErrors(retryPolicy)
                    .unwrapApiResponse(subscribeScheduler, observeScheduler)
                    .map(PaymentCardsModel::getPaymentCards)
}
