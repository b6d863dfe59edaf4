/*
 * handleApiErrors sends each emitted response through ResponseErrorMapper and stream errors to
 * HandledErrorConsumer, both with the same processor and codes.
 */
package app.util2

import app.error.ErrorProcessor
import app.error.HandledErrorConsumer
import app.error.ResponseErrorMapper
import io.reactivex.Observable
import retrofit2.Response

// The Kotlin forms of handleApiErrors and handleErrorResponse, as its Kotlin callers call them.

fun <T> Observable<Response<T>>.handleApiErrors(processor: ErrorProcessor, vararg handledCodes: Int): Observable<Response<T>> =
    map(ResponseErrorMapper(processor, handledCodes, 0) as io.reactivex.functions.Function<Response<T>, Response<T>>)
        .doOnError(HandledErrorConsumer(handledCodes, processor, 0))

/**
 * The spread passes the vararg on as the int array that ApiErrorHandling copies.
 */
fun <T> Response<T>.handleErrorResponse(processor: ErrorProcessor, vararg handledCodes: Int): Response<T> =
    ApiErrorHandling.handleErrorResponse(this, processor, *handledCodes)
