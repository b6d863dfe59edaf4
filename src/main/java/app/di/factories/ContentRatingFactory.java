/*
 * Supplies the vote screen's view-model factory to the dependency graph. The constructor only
 * stores a module and six providers. Each get() call asks every provider for its value in field
 * order and passes the results, in that same order, to a new HdContentCardVoteViewModelFactory.
 * Nothing resolved in one call is kept for the next.
 */
package app.di.factories;

import dagger.internal.Factory;
import app.featureflags.ChannelToggle;
import inject.ValueProvider;
import purchase.CompletableFetcher;
import purchase.ContentCompletableFetcher;
import purchase.ContentFallbackFetcher;
import ru.syreno.domain.stat.CollectionStat;
import app.vote.HdContentVoteFragment;

public final class ContentRatingFactory implements Factory {
  public final HdContentCardVoteModule module;

  public final ValueProvider<HdContentVoteFragment> fragment;

  public final ValueProvider<ContentFallbackFetcher> setContentUserRatingInteractor;

  public final ValueProvider<ContentCompletableFetcher> deleteContentRatingInteractor;

  public final ValueProvider<CompletableFetcher> setContentRatingInteractor;

  public final ValueProvider<ChannelToggle> statusSystemFlag;

  public final ValueProvider<CollectionStat> voteStat;

  public ContentRatingFactory(HdContentCardVoteModule module,
      ValueProvider<HdContentVoteFragment> fragment,
      ValueProvider<ContentFallbackFetcher> setContentUserRatingInteractor,
      ValueProvider<ContentCompletableFetcher> deleteContentRatingInteractor,
      ValueProvider<CompletableFetcher> setContentRatingInteractor, ValueProvider<ChannelToggle> statusSystemFlag,
      ValueProvider<CollectionStat> voteStat) {
    this.module = module;
    this.fragment = fragment;
    this.setContentUserRatingInteractor = setContentUserRatingInteractor;
    this.deleteContentRatingInteractor = deleteContentRatingInteractor;
    this.setContentRatingInteractor = setContentRatingInteractor;
    this.statusSystemFlag = statusSystemFlag;
    this.voteStat = voteStat;
  }

  @Override
  public Object get() {
    // Providers are resolved here rather than in the constructor, so building this object never
    // calls any of them. If one throws, no factory is built.
    HdContentVoteFragment voteFragment = fragment.get();
    ContentFallbackFetcher setUserRating = setContentUserRatingInteractor.get();
    ContentCompletableFetcher deleteRating = deleteContentRatingInteractor.get();
    CompletableFetcher setRating = setContentRatingInteractor.get();
    ChannelToggle statusFlag = statusSystemFlag.get();
    CollectionStat stat = voteStat.get();
    // The arguments follow the field order exactly: fragment, user-rating fetcher, delete fetcher,
    // rating fetcher, status toggle, then the stat.
    return new HdContentCardVoteViewModelFactory(voteFragment, setUserRating, deleteRating, setRating, statusFlag, stat);
  }
}
