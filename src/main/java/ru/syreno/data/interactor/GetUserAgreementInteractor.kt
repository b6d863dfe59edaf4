package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import io.reactivex.Observable
import ru.syreno.data.utils.unwrapApiResponse
import user.UserAgreement

/**
 * Получение пользовательского соглашения.
 *
 * @param ottApi Реализация общего API.
 * @param serviceId Идентификатор сервиса (клиента).
 * @param retryPolicy Политика повторного выполнения запроса.
 * @param subscribeScheduler Scheduler для получения данных.
 * @param observeScheduler Scheduler для использования полученных данных.
 */
open class GetUserAgreementInteractor(
    private val ottApi: RetrofitProvider,
    private val serviceId: Int,
    private val retryPolicy: ErrorProcessor,
    private val subscribeScheduler: ErrorAdapter,
    private val observeScheduler: HttpLogger
) : () -> Observable<String> {

    /**
     * Errors pass through retryPolicy before unwrapApiResponse runs on the given schedulers. Only
     * the agreement text is emitted, not the whole UserAgreement.
     */
    override operator fun invoke(): Observable<String> =
            ottApi.apiService.getUserAgreement(apiVer = serviceId)
                    .handleApiErrors(retryPolicy)
                    .unwrapApiResponse(subscribeScheduler, observeScheduler)
                    .map(UserAgreement::getAgreement)
}
