package com.yandex.music.sdk.api.media.data

import android.os.Parcelable

/**
 * The musical parameters of a radio track that the host gets with it.
 */
interface TrackParameters : Parcelable
