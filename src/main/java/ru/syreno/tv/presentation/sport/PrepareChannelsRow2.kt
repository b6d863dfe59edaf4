package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport3.ChannelProgramSlot as SportChannelsRow
import sport.snippet.LiveChannelPresenter as SportChannelSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createChannelPresenter.
class `BaseSportCollectionsFragment$prepareChannelsRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createChannelPresenter", "createChannelPresenter(Lru/syreno/tv/presentation/sport/adapter/SportChannelsRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportChannelSnippetPresenter;", 0),
    (SportChannelsRow) -> SportChannelSnippetPresenter<*> {
    override fun invoke(row: SportChannelsRow): SportChannelSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment<Any>
        // Built through the fragment's factory method rather than a constructor. Both callbacks
        // are bound to this fragment and this row, in the factory's parameter order.
        return fragment.createChannelPresenter(
            ChannelFocusHandler(fragment, row),
            ChannelClickHandler(fragment, row)
        )
    }
}
