package com.yandex.music.sdk.helper.ipc

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Hands each event URI that changes to the publisher's listener for that event, on the main
 * thread, with the pid of the process that published it.
 */
internal class PublisherObserver(private val publisher: IpcPublisher) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val event = uri?.lastPathSegment ?: return
        val fromPid = uri.getQueryParameter("pid").orEmpty()
        publisher.listeners[event]?.invoke(fromPid)
    }
}
