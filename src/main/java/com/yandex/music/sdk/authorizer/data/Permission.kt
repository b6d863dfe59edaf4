package com.yandex.music.sdk.authorizer.data

/**
 * What the user's account lets the player do, as the backend names it in the permissions list.
 */
enum class Permission {
    ADS_SKIPS,
    SKIP_RADIO_WITHOUT_LIMIT,
    FULL_TRACKS,
    PREMIUM_TRACKS,
    FULL_TRACKS_ON_RADIO,
    HIGH_QUALITY
}
