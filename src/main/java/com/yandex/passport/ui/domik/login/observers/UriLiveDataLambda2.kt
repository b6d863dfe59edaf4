/*
 * Posts each Uri to AccountChooserViewModel's urlLiveData via postValue, callable from any thread.
 */
package com.yandex.passport.ui.domik.login.observers

import android.net.Uri

class UriLiveDataLambda2(
    private val viewModel: AccountChooserViewModel
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.urlLiveData.postValue(uri)
    }
}
