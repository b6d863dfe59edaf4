/*
 * Exception carrying the Metrica reason why an identifiers request failed.
 */
package ru.syreno.data.interactor

import com.yandex.metrica.IIdentifierCallback

class MetricaStartupIdentifiersRequestException(private val reason: IIdentifierCallback.Reason) : Exception()
