package com.yandex.music.sdk.helper.ui.searchapp.bigplayer.radio

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// The radio player's list of views, one under another.
internal class SearchRadioLayoutManager(context: Context) : LinearLayoutManager(context)
