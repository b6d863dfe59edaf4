/*
 * Posts each ChangePasswordData to AccountChooserViewModel's authResults; postValue makes it
 * callable off the main thread.
 */
package com.yandex.passport.ui.domik.login.observers

import com.yandex.passport.suspicious.enter.ChangePasswordData

class ResultLiveDataLambda(
    private val viewModel: AccountChooserViewModel
) : (ChangePasswordData) -> Unit {
    override fun invoke(data: ChangePasswordData) {
        viewModel.authResults.postValue(data);
    }
}
