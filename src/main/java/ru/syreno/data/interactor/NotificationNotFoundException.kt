package ru.syreno.data.interactor

import java.net.HttpURLConnection
import ru.syreno.data.exception.OttApiException

/**
 * The backend has no notification for the user (HTTP 404).
 */
class NotificationNotFoundException :
        OttApiException(
                HttpURLConnection.HTTP_NOT_FOUND,
                null
        )
