package app.callbacks2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleZipArray;

import combiners.UserDataZipper;
import content.ContentState;
import content.MetadataDefaults;
import contentcard.SubprofileConsumer;
import mappers.ContentCardMapper;
import mappers.RecommendationsMapper;
import optional.FallbackFunction;
import app.error.ValueHolder;
import purchase.FilmRatingLoader;
import purchase.PurchaseStatusChecker;
import purchase.PurchaseStatusMapper;
import purchase.SubscriptionMapper;
import rxutils.SingleTransforms;

import java.util.Objects;

import kotlin.collections.EmptyList;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getContentInfo$2;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getContentInfo$3;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getContentInfo$4;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getContentMetadataExtAndDirectorsFilmographyLoader$1;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getContentUserRatingSingle$1;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getContentUserRatingSingle$2;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getIsFavoriteObservable$1;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel$getRecommendationsLoader$2;

/**
 * Given the active subprofile, combines content, metadata, user data, extra info, related items,
 * recommendations and content state into one stream.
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
        ValueHolder activeUserSubprofileOptional = (ValueHolder) obj;
        // A null subprofile means no active subprofile and enables recommendations below.
        UserSubprofile subprofile = (UserSubprofile) activeUserSubprofileOptional.value;
        io.reactivex.Observable contentSource = viewModel.contentLoader.invoke(viewModel.getContentId());
        SubprofileConsumer subprofileConsumer = new SubprofileConsumer(viewModel, subprofile);
        io.reactivex.functions.Consumer<Object> consumer = Functions.d;
        io.reactivex.functions.Action action = Functions.c;
        // Both consumers run on each loaded content before it is mapped to the card.
        io.reactivex.Observable contentInfo = contentSource.f(subprofileConsumer, consumer, action, action)
                .f(new ContentLoadedConsumer(viewModel), consumer, action, action)
                .j(new ContentCardMapper(viewModel));
        io.reactivex.Observable metadataSource = viewModel.metadataLoader.invoke(viewModel.getContentId());
        BaseHdContentCardViewModel$getContentMetadataExtAndDirectorsFilmographyLoader$1 metadataErrorHandler =
                new BaseHdContentCardViewModel$getContentMetadataExtAndDirectorsFilmographyLoader$1(viewModel);
        // A metadata failure goes to the handler and is replaced by MetadataDefaults.EMPTY, so it
        // does not fail the whole combination.
        io.reactivex.Observable metadata = ObservableUtilsKt.withDefaultOnError(metadataSource, metadataErrorHandler, MetadataDefaults.EMPTY)
                .j(new MetadataMapper(viewModel, loadRecommendations, subprofile));
        io.reactivex.Single ratingSource = viewModel.userRatingLoader.invoke(viewModel.getContentId());
        BaseHdContentCardViewModel$getContentUserRatingSingle$1 errorHandler = new BaseHdContentCardViewModel$getContentUserRatingSingle$1(viewModel);
        BaseHdContentCardViewModel$getContentUserRatingSingle$2 itemProvider = new BaseHdContentCardViewModel$getContentUserRatingSingle$2(viewModel);
        // Rating failures go through the fallback, built from the error handler and the item
        // provider.
        io.reactivex.Single rating = ratingSource.k(new FallbackFunction(errorHandler, itemProvider, 1));
        FilmRatingLoader favoriteLoader = viewModel.getFavoriteLoader();
        io.reactivex.Observable favoriteSource;
        if (favoriteLoader == null) {
            favoriteSource = null;
        } else {
            favoriteSource = ObservableUtilsKt.mapOptional(favoriteLoader.invoke(viewModel.getContentId()),
                    BaseHdContentCardViewModel$getIsFavoriteObservable$1.INSTANCE);
        }
        // Without a favorite loader the empty stream is used.
        io.reactivex.Single favorite = (favoriteSource == null ? ObservableUtilsKt.emptyObservable() : favoriteSource).u();
        io.reactivex.Single purchased;
        // With purchase checks off, purchased and subscribed are both fixed to FALSE and no
        // request is made.
        if (viewModel.purchaseChecksEnabled.invoke().booleanValue()) {
            PurchaseStatusChecker checker = viewModel.purchaseChecker;
            String contentId = viewModel.getContentId();
            // The status request runs through the checker's transformer and its subscribe and
            // observe schedulers.
            purchased = ObservableUtilsKt.applySchedulers(
                    SingleTransforms.compose(checker.apiProvider.getApi().getPurchaseStatus(checker.userProvider.get(), contentId), checker.transformer),
                    checker.subscribeScheduler, checker.observeScheduler).i(PurchaseStatusMapper.INSTANCE);
        } else {
            purchased = io.reactivex.Single.h(Boolean.FALSE);
        }
        io.reactivex.Single subscribed = viewModel.purchaseChecksEnabled.invoke().booleanValue()
                ? viewModel.subscriptionLoader.invoke(viewModel.getContentId()).i(SubscriptionMapper.INSTANCE)
                : io.reactivex.Single.h(Boolean.FALSE);
        io.reactivex.Single playback = viewModel.getPlaybackStateObservable().u();
        UserDataZipper zipper = UserDataZipper.INSTANCE;
        Functions.d_2 zipFunction = new Functions.d_2<>(zipper);
        // The array order (rating, favorite, purchased, subscribed, playback) is the order in
        // which UserDataZipper receives the values.
        fk.r_2[] sources = {rating, favorite, purchased, subscribed, playback};
        io.reactivex.Observable userData = new SingleZipArray<>(sources, zipFunction).n();
        io.reactivex.Observable extraInfo = ObservableUtilsKt.withErrorHandling(viewModel.extraInfoLoader.invoke(viewModel.getContentId()),
                new BaseHdContentCardViewModel$getContentInfo$2(viewModel),
                new BaseHdContentCardViewModel$getContentInfo$3(viewModel));
        io.reactivex.Observable relatedSource = viewModel.relatedListLoader.invoke(viewModel.getContentId());
        BaseHdContentCardViewModel$getContentInfo$4 relatedErrorHandler = new BaseHdContentCardViewModel$getContentInfo$4(viewModel);
        EmptyList emptyList = EmptyList.b;
        // Related list failures go to the handler and yield an empty list.
        io.reactivex.Observable related = ObservableUtilsKt.withDefaultOnError(relatedSource, relatedErrorHandler, emptyList);
        // Recommendations are only requested when asked for and no subprofile is active
        io.reactivex.Observable recommendations = loadRecommendations && subprofile == null
                ? ObservableUtilsKt.withDefaultOnError(viewModel.recommendationsLoader.invoke(viewModel.getContentId()).n(RecommendationsMapper.INSTANCE),
                new BaseHdContentCardViewModel$getRecommendationsLoader$2(viewModel), emptyList) : ObservableUtilsKt.observableOf(emptyList);
        // The viewing context is read once, when this mapping runs.
        io.reactivex.Observable<ContentState> state = viewModel.contentStateLoader.invoke(viewModel.getContentId(), viewModel.viewingContext.getValue());
        ContentInfoCombiner combiner = new ContentInfoCombiner(subprofile);
        Objects.requireNonNull(userData, "source3 is null");
        // Sources are passed in the order the combiner expects: content, metadata, user data,
        // extra info, related, recommendations, state.
        return io.reactivex.Observable.H(new Functions.e_2<>(combiner), false, fk.d_2.b, contentInfo, metadata, userData, extraInfo, related, recommendations, state);
    }
}
