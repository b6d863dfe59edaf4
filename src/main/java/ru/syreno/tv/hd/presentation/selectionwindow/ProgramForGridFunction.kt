/*
 * Turns the view model's actualProgramProvider into a plain function that returns
 * getProgramForGrid's MutableLiveData for a channel program item. The provider is read afresh on
 * each call.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel

class ProgramForGridFunction(
    private val receiver: HdHomePageSelectionWindowViewModel
) : kotlin.Function1<app.original.selection.ChannelProgramItem, androidx.lifecycle.MutableLiveData<*>> {
    override fun invoke(
        channel: app.original.selection.ChannelProgramItem
    ): androidx.lifecycle.MutableLiveData<*> = receiver.actualProgramProvider.getProgramForGrid(channel)
}
