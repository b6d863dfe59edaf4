/*
 * Returns a copy of the given holder with its radio queue set to null; other fields carry over.
 */
package com.yandex.music.sdk.connect.data.provider

private object ClearRadioQueueCopy : (ConnectPlayerStateProvider.Holder) -> ConnectPlayerStateProvider.Holder {
    override fun invoke(holder: ConnectPlayerStateProvider.Holder): ConnectPlayerStateProvider.Holder =
        holder.copy(radioQueue = null)
}
