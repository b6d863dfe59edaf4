/*
 * API exception for a missing purchase: HTTP 404 with a null second argument.
 */
package ru.syreno.data.interactor

import java.net.HttpURLConnection
import ru.syreno.data.exception.OttApiException

class PurchaseNotFoundException :
        OttApiException(
                HttpURLConnection.HTTP_NOT_FOUND,
                null
        )
