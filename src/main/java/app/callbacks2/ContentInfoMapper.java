/*
 * Builds, from the active-subprofile holder, one Observable that zips seven content-card streams:
 * content info, extended metadata, user data, license-affected metadata, trailers, recommendations
 * and view options. The user data is itself a zip of five Singles (rating, favorite,
 * not-interested status, watched status, purchases), merged by UserDataZipper. Several sources
 * turn errors into defaults through viewModel.handleLoadError. Content info, view options and the
 * five user-data Singles other than the rating have no fallback here, so an error from one of them
 * ends the combined stream. ContentInfoCombiner receives the subprofile and the seven results in
 * argument order.
 */
package app.callbacks2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleZipArray;

import combiners.UserDataZipper;
import app.content.model.ContentViewOptions;
import app.content.model.ContentMetadataExt;
import contentcard.SubprofileConsumer;
import app.functions2.SwitchFunction;
import app.functions2.ResultMapper;
import app.error.ErrorFallbackMapper;
import app.error.ValueHolder;
import purchase.FilmRatingLoader;
import purchase.RequestDependencies;
import app.content.model.NotInterestedWatchStatusModel;
import app.content.model.ContentWatchedModel;
import app.model2.WatchListFilmStatus;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;
import ru.syreno.data.model.content.ContentUserRating;

import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableOf;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.HdContentCardViewModel;

/**
 * Holds the view model and the recommendations flag, and builds a fresh stream graph for each
 * subprofile value it is applied to.
 */
public final class ContentInfoMapper implements io.reactivex.functions.Function {

    public final BaseHdContentCardViewModel viewModel;
    public final boolean loadRecommendations;

    public ContentInfoMapper(BaseHdContentCardViewModel viewModel, boolean loadRecommendations) {
        this.viewModel = viewModel;
        this.loadRecommendations = loadRecommendations;
    }

    @Override
    public final Object apply(Object obj) {
        BaseHdContentCardViewModel viewModel = this.viewModel;
        boolean loadRecommendations = this.loadRecommendations;
        // The holder's value may be null, which means no subprofile is active; that value goes to
        // SubprofileConsumer, DirectorIdsLoader and ContentInfoCombiner, and it also decides
        // whether recommendations are requested.
        ValueHolder activeUserSubprofileOptional = (ValueHolder) obj;
        UserSubprofile subprofile = (UserSubprofile) activeUserSubprofileOptional.value;
        io.reactivex.Observable contentSource = viewModel.getContentMetadataInteractor().invoke(viewModel.getContentId());
        SubprofileConsumer subprofileConsumer = new SubprofileConsumer(viewModel, subprofile);
        // Each content item passes through SubprofileConsumer and then ActionDispatcher as side
        // effects, in that order, before SwitchFunction flatMaps it into the emitted content info.
        io.reactivex.Observable contentInfo = contentSource.doOnNext(subprofileConsumer)
                .doOnNext(new ActionDispatcher(viewModel))
                .flatMap(new SwitchFunction(viewModel));
        io.reactivex.Observable metadataSource = viewModel.getContentMetadataExtInteractor().invoke(viewModel.getContentId());
        Function1<Throwable, Boolean> metadataErrorHandler = viewModel::handleLoadError;
        // A metadata failure goes to the handler and is replaced by ContentMetadataExt.DEFAULT, so it
        // does not fail the whole combination.
        io.reactivex.Observable metadata = ObservableUtilsKt.onNotHandledErrorReturnItem(metadataSource, metadataErrorHandler, ContentMetadataExt.DEFAULT)
                .flatMap(new DirectorIdsLoader(viewModel, loadRecommendations, subprofile));
        io.reactivex.Single ratingSource = viewModel.getContentUserRatingInteractor().invoke(viewModel.getContentId());
        Function1<Throwable, Boolean> errorHandler = viewModel::handleLoadError;
        // A failed rating request whose error is handled falls back to ContentUserRating's EMPTY
        // value.
        Function1<Throwable, ContentUserRating> itemProvider = e -> ContentUserRating.Companion.getEMPTY();
        io.reactivex.Single rating = ratingSource.onErrorResumeNext(new ErrorFallbackMapper(errorHandler, itemProvider, 1));
        // Only HdContentCardViewModel exposes a favorite interactor; other view models use
        // ObservableUtilsKt.emptyResult() for the favorite slot.
        FilmRatingLoader favoriteLoader = viewModel instanceof HdContentCardViewModel ? ((HdContentCardViewModel) viewModel).isFavoriteInteractor() : null;
        io.reactivex.Observable favoriteSource;
        if (favoriteLoader == null) {
            favoriteSource = null;
        } else {
            // mapToResult turns each WatchListFilmStatus into its exists flag.
            favoriteSource = ObservableUtilsKt.mapToResult(favoriteLoader.invoke(viewModel.getContentId()),
                    (Function1<WatchListFilmStatus, Boolean>) WatchListFilmStatus::getExists);
        }
        // singleOrError needs exactly one item: the Single fails if the stream completes with none
        // or emits more than one.
        io.reactivex.Single favorite = (favoriteSource == null ? ObservableUtilsKt.emptyResult() : favoriteSource).singleOrError();
        io.reactivex.Single purchased;
        // With the status system off, purchased and subscribed are both fixed to FALSE and no
        // request is made.
        if (viewModel.getStatusSystemFlag().invoke().booleanValue()) {
            RequestDependencies checker = viewModel.getContentNotInterestedWatchStatusInteractor();
            String contentId = viewModel.getContentId();
            // The not-interested status request goes through the API response checks; a failed one
            // gives the default status.
            purchased = ObservableUtilsKt.unwrapOrDefault(ObservableUtilsKt.processApiResponse(
                    checker.apiProvider.getApiService().getNotInterestedStatus(checker.apiVersionProvider.getApiVersion(), contentId).toObservable(), checker.apiProcessor),
                    checker.errorAdapter, checker.networkErrorReporter, new NotInterestedWatchStatusModel()).singleOrError().map(NotInterestedWatchStatusModel::getStatus);
        } else {
            purchased = io.reactivex.Single.just(Boolean.FALSE);
        }
        // The status-system flag is read again here; when it is on, the watched flag of
        // ContentWatchedModel is used.
        io.reactivex.Single subscribed = viewModel.getStatusSystemFlag().invoke().booleanValue()
                ? viewModel.isContentWatchedInteractor().invoke(viewModel.getContentId()).map(ContentWatchedModel::getWatched)
                : io.reactivex.Single.just(Boolean.FALSE);
        // The purchase loader is also narrowed to a Single, so it must emit exactly one item.
        io.reactivex.Single playback = viewModel.getPurchaseLoader().singleOrError();
        UserDataZipper zipper = UserDataZipper.INSTANCE;
        io.reactivex.functions.Function zipFunction = Functions.toFunction(zipper);
        // UserDataZipper receives the five results in this array order, so reordering the array
        // changes which value lands in each argument.
        io.reactivex.SingleSource[] sources = {rating, favorite, purchased, subscribed, playback};
        // The zip succeeds only after all five Singles succeed, and an error from any of them
        // fails userData.
        io.reactivex.Observable userData = new SingleZipArray<>(sources, zipFunction).toObservable();
        // On error, handleLoadError decides whether a placeholder replaces it; the placeholder
        // carries only the content id, with its other three fields null.
        io.reactivex.Observable extraInfo = ObservableUtilsKt.onErrorReturnIf(viewModel.getContentMetadataLicenseAffectedInteractor().invoke(viewModel.getContentId()),
                (Function1<Throwable, Boolean>) viewModel::handleLoadError,
                e -> new ContentMetadataLicenseAffected(viewModel.getContentId(), null, null, null));
        io.reactivex.Observable relatedSource = viewModel.getContentTrailersInteractor().invoke(viewModel.getContentId());
        Function1<Throwable, Boolean> relatedErrorHandler = viewModel::handleLoadError;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Failed trailer loads whose error is handled become an empty list, so the zip still gets
        // an item for this slot.
        io.reactivex.Observable related = ObservableUtilsKt.onNotHandledErrorReturnItem(relatedSource, relatedErrorHandler, emptyList);
        // Recommendations are only requested when asked for and no subprofile is active
        io.reactivex.Observable recommendations = loadRecommendations && subprofile == null
                ? ObservableUtilsKt.onNotHandledErrorReturnItem(viewModel.getRecommendationsInteractor().invoke(viewModel.getContentId()).map(new ResultMapper(15)),
                (Function1<Throwable, Boolean>) viewModel::handleLoadError, emptyList) : ObservableOf.observableOf(emptyList);
        // No option id is sent, so the plain view options are requested.
        io.reactivex.Observable<ContentViewOptions> state = viewModel.getContentViewOptionsInteractor().invoke(viewModel.getContentId(), null);
        // The combiner keeps the subprofile so it can use it alongside the seven zipped values.
        ContentInfoCombiner combiner = new ContentInfoCombiner(subprofile);
        Objects.requireNonNull(userData, "source3 is null");
        // zipArray pairs the n-th item of every source, with delayError false so the first error
        // ends the stream; since userData emits at most once, at most one combined item comes out,
        // e.g. three content emissions still give one result.
        return io.reactivex.Observable.zipArray(Functions.toFunction(combiner), false, io.reactivex.Flowable.bufferSize(), contentInfo, metadata, userData, extraInfo, related, recommendations, state);
    }
}
