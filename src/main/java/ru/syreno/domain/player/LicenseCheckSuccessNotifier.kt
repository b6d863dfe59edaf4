/*
 * Calls onMessage on the given listener with the content id captured at construction.
 */
package ru.syreno.domain.player

import content.playback.StringListener

class LicenseCheckSuccessNotifier(
  private val contentId: String
) : (StringListener) -> Unit {
  override fun invoke(listener: StringListener) {
    listener.onMessage(contentId)
  }
}
