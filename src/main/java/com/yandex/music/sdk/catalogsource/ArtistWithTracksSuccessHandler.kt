/*
 * Passes the merged artist unchanged to the caller's success callback.
 */
package com.yandex.music.sdk.catalogsource

import app.content3.Artist2

internal class ArtistWithTracksSuccessHandler(
    private val onSuccess: (Artist2) -> Unit,
) : (Artist2) -> Unit {
    override fun invoke(it: Artist2) {
        onSuccess.invoke(it)
    }
}
