/*
 * Turns start intents whose action string matches a MediaAction into calls on a static listener,
 * dropping starts that arrive within 300 ms of the last accepted one. It never binds, and every
 * start returns START_NOT_STICKY.
 */
package com.yandex.music.sdk.helper.foreground.mediasession

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.yandex.music.sdk.helper.foreground.notification.MediaAction

class MediaSessionService : Service() {
  private var lastClickTime: Long = 0

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent == null || intent.action == null) return START_NOT_STICKY
    val now = System.currentTimeMillis()
    // A start 200 ms after the last accepted one is dropped without moving lastClickTime; the time
    // is recorded before matching, so an unknown action also opens the window.
    if (now - lastClickTime < CLICK_DELAY) return START_NOT_STICKY
    lastClickTime = now

    val action = MediaAction.values().find { action ->
      action.action == intent.action
    } ?: return START_NOT_STICKY

    listener?.onAction(action) ?: return START_NOT_STICKY
    return START_NOT_STICKY
  }

  interface ActionListener {
    fun onAction(action: MediaAction)
  }

  override fun onBind(intent: Intent): IBinder? = null

  companion object {
    private const val CLICK_DELAY = 300L

    var listener: ActionListener? = null

    fun createIntent(context: Context): Intent =
        Intent(context, MediaSessionService::class.java)
  }
}
