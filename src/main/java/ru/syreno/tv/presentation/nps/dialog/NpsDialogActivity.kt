/*
 * Concrete dialog activity whose lateinit view model must be assigned before use.
 */
package ru.syreno.tv.presentation.nps.dialog

import ru.syreno.domain.viewmodel.NpsDialogViewModel

class NpsDialogActivity : BaseNpsDialogActivity() {

    override lateinit var viewModel: NpsDialogViewModel
}
