package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.model2.RecommendationBlock
import app.model2.RecommendationsModel
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import io.reactivex.Observable
import ru.syreno.data.utils.unwrapApiResponse

/**
 * Получение описания рекомендаций для фильма / сериала.
 *
 * @param ottApi Реализация общего API.
 * @param serviceId Идентификатор сервиса (клиента).
 * @param retryPolicy Политика повторного выполнения запроса.
 * @param subscribeScheduler Scheduler для получения данных.
 * @param observeScheduler Scheduler для использования полученных данных.
 * @param itemCountOnBlock Число рекомендаций на блок.
 */
open class GetRecommendationsInteractor(
    private val ottApi: RetrofitProvider,
    private val serviceId: Int,
    private val retryPolicy: ErrorProcessor,
    private val subscribeScheduler: ErrorAdapter,
    private val observeScheduler: HttpLogger,
    private val itemCountOnBlock: Int
) : (String) -> Observable<List<RecommendationBlock>> {

    /**
     * serviceId and itemCountOnBlock are fixed per instance, and only contentId varies per call.
     * Errors go through retryPolicy before unwrapping, and only the recommendations list of the
     * model is emitted.
     */
    override fun invoke(contentId: String): Observable<List<RecommendationBlock>> =
            ottApi.apiService.getContentRecommendations(
                    apiVer = serviceId,
                    contentId = contentId,
                    serviceId = itemCountOnBlock)
                    .handleApiErrors(retryPolicy)
                    .unwrapApiResponse(subscribeScheduler, observeScheduler)
                    .map(RecommendationsModel::getRecommendations)
}
