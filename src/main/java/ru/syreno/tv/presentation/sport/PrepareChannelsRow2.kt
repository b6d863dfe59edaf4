package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.tv.presentation.sport.adapter.SportChannelsRow
import ru.syreno.tv.presentation.sport.view.snippet.SportChannelSnippetPresenter

// Bound reference to BaseSportCollectionsFragment.createChannelPresenter.
class `BaseSportCollectionsFragment$prepareChannelsRow$2`(receiver: Any?) : FunctionReferenceImpl(1, receiver, BaseSportCollectionsFragment::class.java, "createChannelPresenter", "createChannelPresenter(Lru/syreno/tv/presentation/sport/adapter/SportChannelsRow;)Lru/syreno/tv/presentation/sport/view/snippet/SportChannelSnippetPresenter;", 0),
    (SportChannelsRow) -> SportChannelSnippetPresenter<*> {
    override fun invoke(row: SportChannelsRow): SportChannelSnippetPresenter<*> {
        val fragment = this.receiver as BaseSportCollectionsFragment
        // Built through the fragment's factory method rather than a constructor. Both callbacks
        // are bound to this fragment and this row, in the factory's parameter order.
        return fragment.createChannelSnippetPresenter(
            `BaseSportCollectionsFragment$createChannelPresenter$1`(fragment, row),
            `BaseSportCollectionsFragment$createChannelPresenter$2`(fragment, row)
        )
    }
}
