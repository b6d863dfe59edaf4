package com.google.android.exoplayer2

/**
 * ExoPlayer's player interface under the name the player's view models use.
 */
typealias s_2 = Player
