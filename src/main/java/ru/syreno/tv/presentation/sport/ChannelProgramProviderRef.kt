/*
 * Wraps the view model's getProgramForGrid as a one-argument function object. The
 * FunctionReferenceImpl base stores the receiver along with the reference name and signature, and
 * invoke reads the receiver back on each call.
 */
package ru.syreno.tv.presentation.sport

import androidx.lifecycle.LiveData
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.data.model.sport.SportItem
import ru.syreno.domain.viewmodel.BaseSportCollectionsViewModel

class ChannelProgramProviderRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    BaseSportCollectionsViewModel::class.java,
    "getProgramForGrid",
    "getProgramForGrid(Lru/syreno/data/model/sport/SportItem\$ChannelProgram;)Landroidx/lifecycle/LiveData;",
    0
), Function1<SportItem.ChannelProgram, Any?> {

    /**
     * If the receiver is not a BaseSportCollectionsViewModel, the cast throws ClassCastException.
     * The call is routed through its actualProgramProvider.
     */
    override fun invoke(item: SportItem.ChannelProgram): LiveData<*> {
        return (this.receiver as BaseSportCollectionsViewModel<*>).actualProgramProvider.getProgramForGrid(
            item
        )
    }
}
