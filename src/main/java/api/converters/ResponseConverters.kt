package api.converters

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The converter that the backend client's Retrofit reads a body of [type] with, e.g. the model
 * that an error answer carries in its body.
 */
fun <T> responseConverter(retrofit: Retrofit, type: Class<T>): Converter<ResponseBody, T> =
    retrofit.responseBodyConverter(type, emptyArray())
