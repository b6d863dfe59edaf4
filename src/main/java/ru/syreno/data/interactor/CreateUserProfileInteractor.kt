/*
 * Creates a user profile for an OAuth token and emits it, and accepts an existing-profile error as
 * a usable response. Each call has its own list of recoverable codes. For each item, doOnNext
 * fills that list from the parsed error body before map passes it to handleErrorResponse. Errors
 * are then reported to the processor and the stream is unwrapped with the two given helpers.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import api.converters.responseConverter
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.reporting.HttpLogger
import app.util2.handleErrorResponse
import ru.syreno.data.model.base.ApiErrorModel
import ru.syreno.data.model.base.ApiErrorReason
import ru.syreno.data.utils.unwrapApiResponse
import io.reactivex.Observable
import user.UserProfile2

open class CreateUserProfileInteractor(
    private val apiClientProvider: RetrofitProvider,
    private val platformId: Int,
    private val apiProcessor: ErrorProcessor,
    private val ioScheduler: ErrorAdapter,
    private val uiScheduler: HttpLogger,
) : (String) -> Observable<UserProfile2> {

    internal val errorBodyConverter by lazy {
        responseConverter(apiClientProvider.retrofit, ApiErrorModel::class.java)
    }

    override fun invoke(authToken: String): Observable<UserProfile2> {
        val recoverableCodes = ArrayList<Int>()
        // The token gets the "OAuth " prefix only when it lacks it, so "abc" is sent as "OAuth
        // abc" and "OAuth abc" is sent unchanged.
        return apiClientProvider.apiService.createProfile(
            platformId,
            if (!authToken.startsWith("OAuth ")) "OAuth $authToken" else authToken
        )
            .doOnNext { response ->
                    if (!response.isSuccessful) {
                        // Without an error body, apiError is null and no code is added.
                        val apiError = response.errorBody()?.let { errorBodyConverter.convert(it) }
                        when (apiError?.additionalFields?.reason) {
                            // Only PROFILE_ALREADY_EXISTS makes the response's own code
                            // recoverable; any other reason leaves it to handleErrorResponse as a
                            // failure.
                            ApiErrorReason.PROFILE_ALREADY_EXISTS -> recoverableCodes.add(response.code())
                            else -> Unit
                        }
                    }
            }
            .map { response -> response.handleErrorResponse(apiProcessor, *recoverableCodes.toIntArray()) }
            .doOnError { apiProcessor.process(it) }
            .unwrapApiResponse(ioScheduler, uiScheduler)
    }
}
