package com.yandex.music.sdk.helper.ui.navigator.bigplayer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The navigator big player's list: its items one under another.
 */
internal class ShowViewLayoutManager(context: Context) : LinearLayoutManager(context)
