/*
 * A NewInstanceFactory that builds PlayerVoteViewModel from the arguments Bundle of its
 * PlayerVoteFragment plus five injected collaborators. Other classes fall back to
 * NewInstanceFactory's no-argument construction. On each create() for the vote model it reads the
 * film id, the optional purchase and the started-from value from the fragment's arguments. The
 * fragment must therefore have its arguments set before the model is first requested.
 */
package app.di.factories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.content.StartedFromHdCard;
import app.featureflags.ChannelToggle;
import purchase.CompletableFetcher;
import purchase.ContentCompletableFetcher;
import purchase.ContentFallbackFetcher;
import ru.syreno.data.model.purchases.Purchase;
import ru.syreno.domain.model.FilmId;
import ru.syreno.domain.stat.CollectionStat;
import ru.syreno.domain.viewmodel.PlayerVoteViewModel;
import vote.PlayerVoteFragment;

public final class PlayerVoteViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PlayerVoteFragment fragment;
    public final ContentFallbackFetcher filmVoteInteractor;
    public final ContentCompletableFetcher voteRepository;
    public final CompletableFetcher voteStatusInteractor;
    public final ChannelToggle voteAnalytics;
    public final CollectionStat playerStat;

    public PlayerVoteViewModelFactory(final PlayerVoteFragment fragment, final ContentFallbackFetcher filmVoteInteractor, final ContentCompletableFetcher voteRepository, final CompletableFetcher voteStatusInteractor, final ChannelToggle voteAnalytics, final CollectionStat playerStat) {
        this.fragment = fragment;
        this.filmVoteInteractor = filmVoteInteractor;
        this.voteRepository = voteRepository;
        this.voteStatusInteractor = voteStatusInteractor;
        this.voteAnalytics = voteAnalytics;
        this.playerStat = playerStat;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> klass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(klass, "modelClass");
        ViewModel model;
        if (kotlin.jvm.internal.Intrinsics.areEqual(klass, PlayerVoteViewModel.class)) {
            Fragment filmIdFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmIdFragment, "<this>");
            Bundle arguments = filmIdFragment.getArguments();
            Parcelable parcelable = null;
            String string;
            FilmId id;
            // A FilmId is built only when arguments exist and hold a non-null string under
            // FILM_ID_KEY.
            if (arguments != null && (string = arguments.getString("FILM_ID_KEY")) != null) {
                id = new FilmId(string);
            } else {
                id = null;
            }
            // A missing id stops creation with IllegalArgumentException, so the view model is
            // never built without a film id.
            if (id == null) {
                String message = androidx.constraintlayout.motion.widget.a_2.a(Intent.class.getSimpleName(), " must has ",
                        "FilmId", " extra by key ", "FILM_ID_KEY");
                throw new IllegalArgumentException(message);
            }
            String filmId = id.getId();
            Fragment purchaseFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseFragment, "<this>");
            Bundle purchaseArguments = purchaseFragment.getArguments();
            Parcelable purchaseParcelable;
            if (purchaseArguments == null) {
                purchaseParcelable = null;
            } else {
                purchaseParcelable = purchaseArguments.getParcelable("PURCHASE_KEY");
            }
            // The fallback, parcelable, is null. Purchase is therefore null both when PURCHASE_KEY
            // is absent and when it holds a Parcelable of another type, and no ClassCastException
            // arises.
            Purchase purchase = (Purchase) (purchaseParcelable instanceof Purchase ? purchaseParcelable : parcelable);
            ContentFallbackFetcher filmVote = this.filmVoteInteractor;
            ContentCompletableFetcher votes = this.voteRepository;
            CompletableFetcher voteStatus = this.voteStatusInteractor;
            ChannelToggle analytics = this.voteAnalytics;
            CollectionStat stat = this.playerStat;
            Fragment sourceFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceFragment, "<this>");
            // requireArguments throws IllegalStateException when the fragment has no arguments,
            // but that case was already rejected by the film-id check above, since null arguments
            // leave the id null.
            Bundle bundle = sourceFragment.requireArguments();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            String startedFrom = bundle.getString("STARTED_FROM_HD_CARD_KEY");
            // startedFrom is null when the key is absent, and that null is wrapped as is.
            StartedFromHdCard startedFromHdCard = new StartedFromHdCard(startedFrom);
            // Argument order: film id string, purchase, the three fetchers, toggle, stat,
            // started-from wrapper, then two values not held by this factory and a final null.
            model = new PlayerVoteViewModel(filmId, purchase, filmVote, votes, voteStatus, analytics, stat, startedFromHdCard, hk.a_2.a(), xk.a_2.c, null);
        } else {
            model = super.create(klass);
        }
        return (T) model;
    }
}
