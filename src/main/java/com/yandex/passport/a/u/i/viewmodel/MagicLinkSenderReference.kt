/*
 * Callback that passes the lite track to launch on a ReturnPathViewModel rather than on a
 * DomikViewModel.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.auth.flow.ReturnPathViewModel
import com.yandex.passport.internal.ui.domik.LiteTrack

class MagicLinkSenderReference(private val returnPathViewModel: ReturnPathViewModel): (LiteTrack) -> Unit {
    override fun invoke(magicLinkTrack: LiteTrack) {
        returnPathViewModel.launch(magicLinkTrack)
    }
}
