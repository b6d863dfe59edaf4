/*
 * Posts each EventError to AccountChooserViewModel's errorLiveData; postValue makes it callable
 * from any thread.
 */
package com.yandex.passport.ui.domik.login.observers

import com.yandex.passport.ui.common.EventError

class AccountLiveDataLambda3(
    private val viewModel: AccountChooserViewModel
) : (EventError) -> Unit {
    override fun invoke(error: EventError) {
        viewModel.errorLiveData.postValue(error)
    }
}
