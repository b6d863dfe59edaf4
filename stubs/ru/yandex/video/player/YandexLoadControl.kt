package ru.yandex.video.player

import com.google.android.exoplayer2.LoadControl

/**
 * Stand-in for the player library's load control contract (the library is not in the tree): the
 * ExoPlayer LoadControl that a delegate buffers with.
 */
interface YandexLoadControl : LoadControl
