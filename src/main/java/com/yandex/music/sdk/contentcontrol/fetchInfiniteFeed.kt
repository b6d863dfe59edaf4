package com.yandex.music.sdk.contentcontrol

import app.content3.InfiniteFeed
import com.yandex.music.sdk.authorizer.data.User
import contentcontrol.state.InfiniteFeedOrError

internal fun ContentControl.fetchInfiniteFeed(
    landing: ContentControl.Landing,
    user: User?
): RuntimeProcessCache.InfiniteFeedWithMetaData {
    // The error slot is always null, so failures from these catalog calls are not stored here.
    val meta = InfiniteFeedOrError(
        InfiniteFeed(
            catalogSource.getInfiniteFeed(landing),
            catalogSource.getRotorCatalog()
        ),
        null
    )
    // Saves the language and uid with the feed; uid is null when no user is given.
    return RuntimeProcessCache.InfiniteFeedWithMetaData(
        feedOrError = meta,
        languageCode = httpProvider.httpConfig.language,
        userId = user?.uid
    )
}
