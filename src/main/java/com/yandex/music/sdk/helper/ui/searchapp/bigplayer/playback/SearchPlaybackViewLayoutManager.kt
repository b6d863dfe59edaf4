package com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The search app's big player list: its items one under another.
 */
internal class SearchPlaybackViewLayoutManager(context: Context) : LinearLayoutManager(context)
