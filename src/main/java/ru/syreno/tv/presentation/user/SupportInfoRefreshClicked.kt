/*
 * No-argument callback that repeats the support info load-and-post call SupportInfoActivity makes
 * in onCreate.
 */
package ru.syreno.tv.presentation.user

import ru.syreno.domain.viewmodel.SupportInfoViewModel

class SupportInfoRefreshClicked(
    private val viewModel: SupportInfoViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadAndPostState(viewModel.loadSupportInfo(), viewModel.supportInfoLiveData)
    }
}
