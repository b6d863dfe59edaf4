/*
 * Passes the lite track and the account-changed flag, in that order, on to the view model's
 * onMagicLinkSent.
 */
package com.yandex.passport.a.u.i.viewmodel

import com.yandex.passport.internal.ui.domik.LiteTrack

class MagicLinkSuccessHandler(private val viewModel: DomikViewModel) :
    (LiteTrack, Boolean) -> Unit {
    override fun invoke(magicLinkTrack: LiteTrack, isAccountChanged: Boolean) {
        viewModel.onMagicLinkSent(magicLinkTrack, isAccountChanged)
    }
}
