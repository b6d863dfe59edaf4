package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import devices2.DeviceModel
import devices2.DevicesModel
import io.reactivex.Observable
import ru.syreno.data.utils.unwrapApiResponse

/**
 * Получение списка авторизованных устройств.
 *
 * @param ottApi Реализация общего API.
 * @param serviceId Идентификатор сервиса (клиента).
 * @param retryPolicy Политика повторного выполнения запроса.
 * @param subscribeScheduler Scheduler для получения данных.
 * @param observeScheduler Scheduler для использования полученных данных.
 */
class GetDevicesInteractor(
    private val ottApi: RetrofitProvider,
    private val serviceId: Int,
    private val retryPolicy: ErrorProcessor,
    private val subscribeScheduler: ErrorAdapter,
    private val observeScheduler: HttpLogger
) : (String) -> Observable<List<DeviceModel>> {

    /**
     * The "OAuth " prefix check is case-sensitive, so "abc" becomes "OAuth abc" but "oauth abc"
     * becomes "OAuth oauth abc". Errors pass through handleApiErrors before unwrapping, and only
     * the devices list of DevicesModel is emitted.
     */
    override fun invoke(authToken: String): Observable<List<DeviceModel>> =
            ottApi.apiService.getDevices(
                    apiVer = serviceId,
                    // Токен передаётся с префиксом "OAuth ", если его ещё нет
                    authToken = if (authToken.startsWith("OAuth ")) authToken else "OAuth $authToken"
            )
                    .handleApiErrors(retryPolicy)
                    .unwrapApiResponse(subscribeScheduler, observeScheduler)
                    .map(DevicesModel::getDevices)
}
