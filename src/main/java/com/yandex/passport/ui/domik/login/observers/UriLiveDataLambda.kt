/*
 * Posts each Uri to AccountSelectionViewModel's urlLiveData via postValue, callable from any
 * thread.
 */
package com.yandex.passport.ui.domik.login.observers

import android.net.Uri

class UriLiveDataLambda(
    private val viewModel: AccountSelectionViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.urlLiveData.postValue(uri)
    }
}
