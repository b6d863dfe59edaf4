/*
 * Rethrows any failure, so a failed feed request surfaces as an exception.
 */
package com.yandex.music.sdk.catalogsource

import app.content3.InfiniteFeed

internal object InfiniteFeedErrorHandler : (Throwable) -> List<InfiniteFeed.Row> {
    override fun invoke(it: Throwable): List<InfiniteFeed.Row> {
        throw it
    }

}
