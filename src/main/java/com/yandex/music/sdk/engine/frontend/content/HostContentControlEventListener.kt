/*
 * Bridges the outcome of one content request back to a public ContentControlEventListener. Each
 * success or error arriving through the stub is posted to the main looper, and errors are
 * converted by ContentControlErrorMapper before delivery. HostContentControl creates one instance
 * per request.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener2
import thread.dispatch.MainThreadDispatcher
import app.mapping.ContentControlErrorMapper

internal class HostContentControlEventListener(private val listener: ContentControlEventListener) :
    ContentControlEventListener2.ContentControlEventListenerStub() {

    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onError(error: com.yandex.music.sdk.contentcontrol.ContentControlEventListener.ErrorType) {
        handler.callOnMainThread {
            listener.onError(ContentControlErrorMapper.toContentControlErrorType(error))
        }
    }

    override fun onSuccess() {
        handler.callOnMainThread { listener.onSuccess() }
    }
}
