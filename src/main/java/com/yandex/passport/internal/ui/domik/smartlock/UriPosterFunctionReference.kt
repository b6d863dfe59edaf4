/*
 * Posts each URI it receives to the wrapped single-event live data through postValue.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.net.Uri
import com.yandex.passport.ui.widget.SingleEventLiveData

internal class UriPosterFunctionReference(val receiver: SingleEventLiveData<Uri>) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        receiver.postValue(uri)
    }

}
