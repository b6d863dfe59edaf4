package com.yandex.music.sdk.engine.frontend.user

import com.yandex.music.sdk.authorizer.data.User
import music.user.User2

/**
 * The public user of the host side; a user without a valid uid is not logged in and has no uid.
 */
fun toUserInfo(user: User): User2 = User2(
    if (user.hasValidUid()) user.uid else null,
    user.hasValidUid(),
    user.hasSubscription,
    user.canPlayHq,
    user.canPlayFull,
    user.canPlayPremium,
    user.expireDate
)
