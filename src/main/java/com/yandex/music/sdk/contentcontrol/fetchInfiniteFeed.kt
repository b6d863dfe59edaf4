package com.yandex.music.sdk.contentcontrol

import app.content3.InfiniteFeed
import com.yandex.music.sdk.authorizer.data.User
import contentcontrol.state.InfiniteFeedOrError

private fun ContentControl.fetchInfiniteFeed(
    landing: ContentControl.Landing,
    user: User?
): RuntimeProcessCache.InfiniteFeedWithMetaData {
    // The error slot is always null, so failures from these catalog calls are not stored here.
    val meta = InfiniteFeedOrError(
        InfiniteFeed(
            personalPlaylistsMixes = catalogSource.getInfiniteFeed(landing),
            rotorMixes = catalogSource.getRotorCatalog()
        ),
        null
    )
    // Saves the base URL and uid with the feed; uid is null when no user is given.
    return RuntimeProcessCache.InfiniteFeedWithMetaData(
        feed = meta,
        url = httpProvider.settings.baseUrl(),
        uid = user?.uid
    )
}
