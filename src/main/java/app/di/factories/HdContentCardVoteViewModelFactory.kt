/*
 * Builds the vote view model for a content card from the fragment's MovieVoteArgs together with
 * the injected repositories, stat source and tracker. Any class other than
 * HdContentCardVoteViewModel is passed to NewInstanceFactory.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vote.HdContentVoteFragment
import app.featureflags.ChannelToggle
import purchase.CompletableFetcher
import purchase.ContentCompletableFetcher
import purchase.ContentFallbackFetcher
import ru.syreno.domain.navigation.screens.MovieVoteArgs
import ru.syreno.domain.stat.CollectionStat
import ru.syreno.domain.viewmodel.HdContentCardVoteViewModel

internal class HdContentCardVoteViewModelFactory(
    private val fragment: HdContentVoteFragment,
    private val voteRepository: ContentFallbackFetcher,
    private val ratingRepository: ContentCompletableFetcher,
    private val voteStatRepository: CompletableFetcher,
    private val contentRatingSource: ChannelToggle,
    private val statTracker: CollectionStat
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass == HdContentCardVoteViewModel::class.java) {
        // The args may be null here. The first access below uses !!, so missing arguments throw
        // when the film id is read.
        val args = fragment.arguments?.getParcelable<MovieVoteArgs>("SCREEN_ARGS_EXTRA")
        // The user's earlier rating is read through contentUserRating, so content the user has not
        // rated yet passes null. The three repositories follow in a fixed order that must match
        // the constructor's parameter order.
        HdContentCardVoteViewModel(
            args!!.filmId.id,
            args.purchase,
            args.contentUserRating?.userRating,
            voteRepository,
            ratingRepository,
            voteStatRepository,
            contentRatingSource,
            statTracker
        )
    } else {
        super.create(modelClass)
    } as T
}
