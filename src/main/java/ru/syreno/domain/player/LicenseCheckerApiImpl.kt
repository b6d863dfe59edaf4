/*
 * Handles a license check by passing the content id to each listener registered at call time. This
 * runs inside the future helper, and the resulting Future is returned to the caller.
 */
package ru.syreno.domain.player

import content.playback.CallbackRegistry
import java.util.concurrent.Future
import ru.yandex.video.ott.data.exception.ForbiddenByLicenseException
import ru.yandex.video.ott.data.net.LicenseCheckerApi
import ru.yandex.video.player.utils.future

class LicenseCheckerApiImpl(private val listeners: CallbackRegistry) : LicenseCheckerApi {
  @Throws(ForbiddenByLicenseException::class)
  override fun checkLicense(contentId: String): Future<Unit> {
    return future {
      val callbacks = listeners.callbacks
      val notifier = LicenseCheckSuccessNotifier(contentId)
      // Copy under the lock, then notify outside of it
      val snapshot = synchronized(callbacks) { ArrayList(callbacks) }
      // A listener added or removed while this loop runs is only seen by the next check.
      for (callback in snapshot) {
        notifier(callback)
      }
    }
  }
}
