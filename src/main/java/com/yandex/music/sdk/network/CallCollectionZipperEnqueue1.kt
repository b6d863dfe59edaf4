/*
 * Splits a list of value/error pairs into two lists, drops the null entries from each, and passes
 * both lists to onComplete.
 */
package com.yandex.music.sdk.network

class CallCollectionZipperEnqueue1(
    private val onComplete: (results: List<Any>, errors: List<Throwable>) -> Unit
) : (List<Pair<Any?, Throwable?>>) -> Unit {
    override fun invoke(results: List<Pair<Any?, Throwable?>>) {
        val (values, errors) = results.unzip()
        onComplete(values.filterNotNull(), errors.filterNotNull())
    }
}
