package com.yandex.music.sdk.helper.foreground.mediasession

import android.graphics.Bitmap
import app.notification.NotificationMeta
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.helper.foreground.meta.NotificationMetaCenter

/**
 * Puts each meta published by NotificationMetaCenter, with its cover, into the media session.
 */
internal class MediaSessionMetaListener(
  private val center: MediaSessionCenter
) : NotificationMetaCenter.MetaListener {

  override fun onMetaChanged(meta: NotificationMeta, playable: Playable, cover: Bitmap) {
    center.currentPlayable = playable
    center.updateMetadata(cover, meta)
  }
}
