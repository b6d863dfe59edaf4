/*
 * Reports whether a cached infinite-feed entry belongs to the given user; with a null user it is
 * true only if the entry's userId is null.
 */
package com.yandex.music.sdk.contentcontrol

import com.yandex.music.sdk.authorizer.data.User

internal class ContentControlCheckIsValidSameUser2(
    private val thisCheckIsValid: RuntimeProcessCache.InfiniteFeedWithMetaData,
    private val user: User?
) : Function0<Any?> {
    override fun invoke(): Any {
        return thisCheckIsValid.userId == user?.uid
    }
}
