/*
 * Wraps a Retrofit HttpException as a RotorException, keeping it typed as cause.
 */
package com.yandex.music.shared.radio.api

import retrofit2.HttpException

public class RotorHttpException(override val cause: HttpException) : RotorException(cause)
