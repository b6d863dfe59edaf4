/*
 * Function object returning a copy of the holder whose radio queue is cleared to null.
 */
package com.yandex.music.sdk.connect.data.provider

private object ClearRadioQueue : (ConnectPlayerStateProvider.Holder) -> ConnectPlayerStateProvider.Holder {
    override fun invoke(holder: ConnectPlayerStateProvider.Holder): ConnectPlayerStateProvider.Holder =
        holder.copy(radioQueue = null)
}
