/*
 * Listens for the outcome of like actions: success is ignored, and only a NOT_AUTH_USER error is
 * passed to b_2.a, with a message naming it.
 */
package com.yandex.music.sdk.helper.foreground.mediasession

import androidx.core.view.b_2
import com.yandex.music.sdk.api.ixridex.IxriDexEventListener

class IxriDexListener : IxriDexEventListener {
  override fun onSuccess() {
  }

  override fun onError(what: IxriDexEventListener.ErrorType) {
    when (what) {
      IxriDexEventListener.ErrorType.NOT_AUTH_USER -> {
        b_2.a("auth error while performing a like action: $what", null, 2)
      }
      else -> Unit
    }
  }
}
