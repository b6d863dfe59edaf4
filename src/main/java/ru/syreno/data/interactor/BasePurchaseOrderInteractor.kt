/*
 * Turns purchase-order responses into models of type T, where some error codes still carry a
 * usable body. processWithStatusCodes passes recoverableStatusCodes() to handleApiErrors, and
 * unwrapResponse uses the same codes to decide where the model comes from. Overriding that method
 * therefore changes both steps together.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import api.converters.responseConverter
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.util2.handleApiErrors
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.Observable

open class BasePurchaseOrderInteractor<T>(
    private val apiClientProvider: RetrofitProvider,
    private val errorProcessor: ErrorAdapter,
    private val responseClass: Class<T>
) {
    companion object {
        // Responses with these codes carry the model in the error body
        val recoverableStatusCodes = setOf(409, 412)
    }

    /**
     * Parses error bodies into T with the provider's Retrofit instance; it is created on first
     * use.
     */
    private val errorBodyConverter by lazy {
        responseConverter(apiClientProvider.retrofit, responseClass)
    }

    /**
     * Subclasses may override this; by default it copies {409, 412} into a new array on each call.
     */
    open fun recoverableStatusCodes(): IntArray = Companion.recoverableStatusCodes.toIntArray()

    @Throws(IOException::class, InvalidBillingProductIdException::class)
    open fun unwrapResponse(it: Response<T>): T {
        // For the recoverable codes the model is parsed from the error body; a missing error body throws
        // HttpException.
        val model: T = if (it.code() in recoverableStatusCodes()) {
            it.errorBody()?.let { b -> errorBodyConverter.convert(b) }
                ?: throw HttpException(it)
        } else if (it.isSuccessful) {
            it.body()
        } else {
            // Any other failing code, for example 500, is thrown as whatever exception the error
            // adapter builds from the response.
            throw errorProcessor.fromResponse(it)
        } ?: throw HttpException(it)
        return model
    }

    open fun Observable<Response<T>>.processWithStatusCodes(apiProcessor: ErrorProcessor): Observable<Response<T>> =
        handleApiErrors(
            apiProcessor,
            *recoverableStatusCodes()
        )

}
