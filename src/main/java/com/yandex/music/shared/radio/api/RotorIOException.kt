/*
 * Wraps an IOException as a RotorException, keeping it typed as cause.
 */
package com.yandex.music.shared.radio.api

import java.io.IOException

public class RotorIOException(override val cause: IOException) : RotorException(cause)
