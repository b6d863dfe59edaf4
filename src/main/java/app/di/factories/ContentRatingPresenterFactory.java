/*
 * Builds a PlayerVoteViewModelFactory from a module and six providers. The static create method
 * and the constructor only store references, so no provider is called until get() runs. Each get()
 * call reads every provider once in field order, null-checks the module and the six values, and
 * passes the values in that same order to a new factory.
 */
package app.di.factories;

import java.util.Objects;

import app.featureflags.ChannelToggle;
import purchase.ContentCompletableFetcher;
import purchase.ContentFallbackFetcher;
import purchase.CompletableFetcher;
import ru.syreno.domain.stat.CollectionStat;
import vote.PlayerVoteFragment;

public final class ContentRatingPresenterFactory implements dagger.internal.Factory {
    public final PlaceholderModule3 module;
    public final javax.inject.Provider<PlayerVoteFragment> fragmentProvider;
    public final javax.inject.Provider<ContentFallbackFetcher> setContentUserRatingInteractorProvider;
    public final javax.inject.Provider<ContentCompletableFetcher> deleteContentRatingInteractorProvider;
    public final javax.inject.Provider<CompletableFetcher> setContentRatingInteractorProvider;
    public final javax.inject.Provider<ChannelToggle> statusSystemFlagProvider;
    public final javax.inject.Provider<CollectionStat> voteStatProvider;

    /**
     * Same as calling the constructor: provider through provider6 map to the fields in declaration
     * order, from fragmentProvider to voteStatProvider.
     */
    public static ContentRatingPresenterFactory create(PlaceholderModule3 placeholderModule3, javax.inject.Provider<PlayerVoteFragment> provider, javax.inject.Provider<ContentFallbackFetcher> provider2, javax.inject.Provider<ContentCompletableFetcher> provider3, javax.inject.Provider<CompletableFetcher> provider4, javax.inject.Provider<ChannelToggle> provider5, javax.inject.Provider<CollectionStat> provider6) {
        return new ContentRatingPresenterFactory(placeholderModule3, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public ContentRatingPresenterFactory(PlaceholderModule3 placeholderModule3, javax.inject.Provider<PlayerVoteFragment> provider, javax.inject.Provider<ContentFallbackFetcher> provider2, javax.inject.Provider<ContentCompletableFetcher> provider3, javax.inject.Provider<CompletableFetcher> provider4, javax.inject.Provider<ChannelToggle> provider5, javax.inject.Provider<CollectionStat> provider6) {
        this.module = placeholderModule3;
        this.fragmentProvider = provider;
        this.setContentUserRatingInteractorProvider = provider2;
        this.deleteContentRatingInteractorProvider = provider3;
        this.setContentRatingInteractorProvider = provider4;
        this.statusSystemFlagProvider = provider5;
        this.voteStatProvider = provider6;
    }

    /**
     * Returns a new PlayerVoteViewModelFactory on every call and caches nothing. Whether two
     * results share inputs depends on what the providers return.
     */
    @Override
    public Object get() {
        PlaceholderModule3 instance = this.module;
        PlayerVoteFragment playerVoteFragment = this.fragmentProvider.get();
        ContentFallbackFetcher setContentUserRatingInteractor = this.setContentUserRatingInteractorProvider.get();
        ContentCompletableFetcher deleteContentRatingInteractor = this.deleteContentRatingInteractorProvider.get();
        CompletableFetcher setContentRatingInteractor = this.setContentRatingInteractorProvider.get();
        ChannelToggle channelToggle = this.statusSystemFlagProvider.get();
        CollectionStat collectionStat = this.voteStatProvider.get();
        // All six providers have already been called when this runs, so a null module or value is
        // caught only after every provider's get() has run. A provider that throws stops the
        // providers after it from being called.
        Objects.requireNonNull(instance);
        // Checks run top to bottom and the first null throws an exception carrying the quoted
        // name. That name is the target's parameter name, not the local: a null ChannelToggle
        // reports "statusSystemFlag". With both fragment and voteStat null, only "fragment" is
        // reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerVoteFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setContentUserRatingInteractor, "setContentUserRatingInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteContentRatingInteractor, "deleteContentRatingInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setContentRatingInteractor, "setContentRatingInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelToggle, "statusSystemFlag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collectionStat, "voteStat");
        // The module is not passed on. The six values go in the order they were read.
        return new PlayerVoteViewModelFactory(playerVoteFragment, setContentUserRatingInteractor, deleteContentRatingInteractor, setContentRatingInteractor, channelToggle, collectionStat);
    }
}
