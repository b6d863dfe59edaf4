/*
 * Wraps a backend error body; a null body gives "ErrorResponse: null - null".
 */
package com.yandex.music.shared.backend_utils

import response.ApiErrorBody

internal class MusicBackendResponseException(val error: ApiErrorBody?) : Exception("ErrorResponse: ${error?.code} - ${error?.message}")
