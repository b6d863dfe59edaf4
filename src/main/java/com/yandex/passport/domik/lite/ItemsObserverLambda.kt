/*
 * One-argument function object that passes each received account-item list to postValue on the
 * view model's accountsState.
 */
package com.yandex.passport.domik.lite

import com.yandex.passport.ui.domik.tracks.AccountItem
import kotlin.jvm.internal.Lambda

internal class ItemsObserverLambda(private val viewModel: LiteRegistrationViewModel) : Lambda<Unit>(1), (List<AccountItem>) -> Unit {
    override fun invoke(items: List<AccountItem>) = viewModel.accountsState.postValue(items)
}
