package com.yandex.passport.internal.ui.domik.smartlock

/**
 * What the web sign-in screen is told to do with its web view: nothing, load a page, or drop the
 * pages it holds after a sign-in.
 */
internal sealed class LoadResponse

internal object IdleResponse : LoadResponse()

internal class RequestResponse(val url: String) : LoadResponse()

internal object AuthResponse : LoadResponse()
