/*
 * Supplies one RxJava Function object for the map and flatMap steps of many unrelated flows:
 * billing verification, promotions, players, payments, content cards, sport, support and
 * filmography. Each constructor stores a case number and one captured object, and apply switches
 * on that number, casts the captured object and the incoming item to the types that case expects,
 * and returns either a plain value or a new Observable chain. Several cases hand further work to
 * SwitchingFunction, ResultMapper, DispatchHandler, IntentFactory or ViewModelCallbacks, which
 * receive the captured object together with the current item. Cases 8 and 10 also write state on
 * the captured view model before returning. An instance is only valid in the stream its
 * constructor was written for, since any other input type fails a cast.
 */
package app.functions2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.callbacks2.ResultMapper;
import app.core2.DispatchHandler;
import app.callbacks2.PlayerDataHolder2;
import app.callbacks2.ViewModelCallbacks;
import app.callbacks2.ViewModelCallbacks2;

import com.android.billingclient.api.Purchase;

import app.config.SupportContacts;


import app.content.BundleModel;
import app.content.ContentData;
import app.content.Labeled;

import app.analytics2.CallbackDispatcher;

import features.FeatureLoader;

import content.filmography.Filmography;

import handlers.CommonFunctions;
import handlers.ZipFunctions;

import text2.ChannelListMapper;
import app.images.LoadImagesKt;

import app.loaders.GetCommunicationInteractor;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.internal.operators.single.SingleToFlowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.content.model.ContentMetadata;
import app.content.model.ContentNextEpisode;
import ru.syreno.domain.utils.SeasonsUtilsKt;

import network.ApiModule;
import network.ViewModelResultHandler;

import app.error.ValueHolder;
import app.android.res.Tuple6;
import film.PurchasedFilm;

import analytics3.PromoId;

import promotions.model.Promotion;

import network.ApiResponse;

import ru.syreno.data.interactor.InvalidBillingProductIdException;
import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.data.model.promotions.Button;
import ru.syreno.data.model.promotions.Config;
import ru.syreno.data.model.promotions.PageId;
import ru.syreno.data.model.promotions.ViewParams;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.model.subscription.SubscriptionPromoImage;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.data.utils.EmptyObservableKt;
import ru.syreno.domain.communication.Communication;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.interactor.InvalidPromotionException;
import ru.syreno.domain.interactor.LoadAndBlurImageInteractorKt;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.model.playerdata.ChannelPlayerData;
import ru.syreno.domain.model.playerdata.FilmPlayerData;
import ru.syreno.domain.model.playerdata.VideoPlayerData;
import ru.syreno.domain.viewmodel.BaseChannelPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseContentPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentActivityViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.TitleLogoMapper;
import ru.syreno.domain.viewmodel.HdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel;
import ru.syreno.domain.viewmodel.BaseLicensedContentPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;
import ru.syreno.domain.viewmodel.FilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.SelectBundleViewModel;
import ru.syreno.domain.viewmodel.SportCollectionsIsEmptyException;
import ru.syreno.domain.viewmodel.SportCompetitionViewModel;
import ru.syreno.domain.viewmodel.SubscriptionNotFoundException;
import ru.syreno.domain.viewmodel.SubscriptionPromocodeErrorViewModel;
import ru.syreno.domain.viewmodel.filmography.DeprecatedHdFilmographyViewModel;

import app.sport.SportCollection;
import app.sport.SportSelection;

import app.android.res.SupportData;

import user.UserFeature;
import user.UserFeatures;
import user.UserProfile2;

import app.content2.ContentUtils;


/* One function class for many mappers; the constructor used selects the branch of apply. */
public final class SwitchFunction implements io.reactivex.functions.Function {
    /**
     * Chosen only by the constructor and never changed, so one instance always runs the same
     * branch. Values 0 to 23 have their own case; 24, set by the FeatureLoader constructor, and
     * any other value fall to default.
     */
    public final int caseId;
    /**
     * The single object the branch works on, typed Object so one field serves every case. Each
     * branch casts it back, so its runtime type must match what the constructor for that caseId
     * accepts.
     */
    public final Object captured;

    /**
     * Throws the checked exceptions some branches raise directly, such as
     * SubscriptionNotFoundException in case 6, so RxJava can route them to the stream's error path
     * instead of the caller.
     */
    @Override
    public final Object apply(Object obj) throws IOException, InvalidBillingProductIdException,
            SubscriptionNotFoundException {
        // Every branch returns directly. The switch has no fall-through between cases, and control
        // never leaves it without a return or a throw.
        switch (this.caseId) {
            case 0: {
                GoogleBillingRepository this$0 = (GoogleBillingRepository) this.captured;
                Purchase purchase = (Purchase) obj;
                PurchaseVerifier purchaseVerifier = this$0.api;
                // The account id is read from the purchase's AccountIdentifiers, which the Billing
                // library returns as nullable. Both a missing AccountIdentifiers and a missing id
                // leave accountId null.
                com.android.billingclient.api.AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                String accountId;
                if (accountIdentifiers == null) {
                    accountId = null;
                } else {
                    accountId = accountIdentifiers.getObfuscatedAccountId();
                }
                // A null account id throws NullPointerException here, inside apply, so the stream
                // errors before any verification request is built.
                Intrinsics.checkNotNull(accountId);
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                // The Single is only assembled here. No request is made until the returned
                // observable is subscribed, and RETRY_WITH_DELAY can then resubscribe to it.
                io.reactivex.Single verification = purchaseVerifier.verifyPurchase(accountId, purchaseToken);
                ResponseMapper retryHandler = ResponseMapper.RETRY_WITH_DELAY;
                Objects.requireNonNull(verification);
                io.reactivex.Flowable flowable;
                // A FuseToFlowable supplies its flowable through its own fuseToFlowable(). Anything else is wrapped in
                // SingleToFlowable. Either way FlowableRetryWhen receives a Flowable.
                if (verification instanceof io.reactivex.internal.fuseable.FuseToFlowable) {
                    flowable = ((io.reactivex.internal.fuseable.FuseToFlowable) verification).fuseToFlowable();
                } else {
                    flowable = new SingleToFlowable<>(verification);
                }
                Objects.requireNonNull(flowable);
                // Retries are driven by RETRY_WITH_DELAY around the whole verification. Errors that
                // survive the retries go to SwitchingFunction, which gets the repository and this
                // purchase. Errors matched by PURCHASE_ERROR_FILTER are then handled by
                // onErrorComplete.
                FlowableRetryWhen retryWhen = new FlowableRetryWhen<>(flowable, retryHandler);
                // With a null default item, FlowableSingleSingle requires exactly one item from
                // the retried flowable. An empty source signals NoSuchElementException and a
                // second item signals IllegalArgumentException.
                io.reactivex.internal.operators.flowable.FlowableSingleSingle single = new io.reactivex.internal.operators.flowable.FlowableSingleSingle<>(retryWhen, null);
                SwitchingFunction onError = new SwitchingFunction(this$0, purchase);
                // SwitchingFunction supplies the fallback Single for errors that reach this point.
                // Its result, like a successful verification result, is then discarded by
                // CompletableFromSingle, so only completion or failure matters downstream.
                SingleResumeNext resumeNext = new SingleResumeNext<>(single, onError);
                io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(resumeNext);
                CommonFunctions errorFilter = CommonFunctions.PURCHASE_ERROR_FILTER;
                io.reactivex.internal.operators.completable.CompletableOnErrorComplete onErrorComplete = new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(completable, errorFilter);
                // The purchase itself is emitted once, and only after the completable completes.
                // When verification fails with an error the filter does not match, the returned
                // observable ends with that error and the purchase is never emitted.
                io.reactivex.internal.operators.observable.ObservableJust just =
                        new io.reactivex.internal.operators.observable.ObservableJust<>(purchase);
                return new CompletableAndThenObservable<>(onErrorComplete, just);
            }
            case 1:
                // Converts the raw Retrofit response with the captured ApiModule. The cast to
                // ApiResponse fails if parseResponse returns any other type.
                return (ApiResponse) ((ApiModule) this.captured).parseResponse((retrofit2.Response) obj);
            case 2: {
                Function1 mapper = (Function1) this.captured;
                Intrinsics.checkNotNullParameter(mapper, "$mapper");
                Intrinsics.checkNotNullParameter(obj, "it");
                // The captured Kotlin function is applied to each item and its result is wrapped,
                // so a null result still travels as a ValueHolder rather than a null emission,
                // which RxJava rejects.
                return new ValueHolder<>(mapper.invoke(obj));
            }
            case 3: {
                Throwable th = (Throwable) this.captured;
                GiftAction it2 = (GiftAction) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Pairs each gift action with the error captured when this instance was built. The
                // same Throwable goes with every item this function maps.
                return new Pair<>(it2, th);
            }
            case 4: {
                GetCommunicationInteractor this$0 = (GetCommunicationInteractor) this.captured;
                List promotions = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(promotions, "promotions");
                // Collects every promotion that passes the checks below, in input order. Only the
                // first of them is used further on.
                ArrayList arrayList = new ArrayList<>();
                for (Promotion promotion : (Iterable<Promotion>) promotions) {
                    String id = promotion.getId();
                    Communication communication;
                    if (id != null) {
                        Config config = promotion.getConfig();
                        if (config != null) {
                            // A promotion is accepted as a notification or as an NPS survey. When
                            // both apply, the notification check wins, because the type chosen
                            // below looks at isNotification first.
                            boolean isNotification = this$0.isNotification(config);
                            boolean isNps;
                            // NPS needs three things at once: the npsEnabled flag read for each
                            // promotion, the exact type string "NPS", and view params with both a
                            // title and a text. For example, an NPS promotion whose params lack a
                            // text is neither kind.
                            if (this$0.npsEnabled.invoke().booleanValue()
                                    && Intrinsics.areEqual(promotion.getType(), "NPS")) {
                                ViewParams params = config.getViewParams();
                                isNps = params != null && params.getTitle() != null && params.getText() != null;
                            } else {
                                isNps = false;
                            }
                            boolean isValid = isNotification || isNps;
                            if (!isValid) {
                                // Every invalid promotion is reported, even after a valid one has
                                // already been found. It still produces no Communication, so the
                                // list only ever holds promotions that passed.
                                this$0.errorReporter.reportError(new InvalidPromotionException(promotion), null);
                            }
                            boolean isShown;
                            if (isValid) {
                                List<Button> buttons = config.getButtons();
                                // The logout filter runs only when the config has buttons and both
                                // item holders are empty. If either holder has an item, or buttons
                                // is null, a valid promotion is shown whatever its buttons are.
                                if (buttons != null && this$0.primaryItemHolder.getItem() == null
                                        && this$0.secondaryItemHolder.getItem() == null) {
                                    // Without pending items, a promotion with a logout button is not shown
                                    boolean hasLogout = false;
                                    for (Button button : buttons) {
                                        Action action = button.getAction();
                                        // Only Page actions carry a page id. Any other action kind
                                        // counts as not logout, so one Page button pointing at
                                        // LOGOUT is enough to hide the promotion.
                                        Action.Page page = action instanceof Action.Page ? (Action.Page) action : null;
                                        if ((page == null ? null : page.getPageId()) == PageId.LOGOUT) {
                                            hasLogout = true;
                                            break;
                                        }
                                    }
                                    isShown = !hasLogout;
                                } else {
                                    isShown = true;
                                }
                            } else {
                                isShown = false;
                            }
                            if (isShown) {
                                Communication.CommunicationType type = isNotification
                                        ? Communication.CommunicationType.NOTIFICATION
                                        : Communication.CommunicationType.NPS;
                                communication = new Communication(id, type, config);
                            } else {
                                communication = null;
                            }
                        } else {
                            communication = null;
                        }
                    } else {
                        communication = null;
                    }
                    if (communication == null) {
                        continue;
                    }
                    arrayList.add(communication);
                }
                // Example: for promotions [invalid, notification A, NPS B], the list is [A, B] and
                // only A goes on. B is dropped without being reported.
                Communication first = (Communication) CollectionsKt.firstOrNull(arrayList);
                Object result = null;
                if (first != null) {
                    // When the first communication's config needs user data, the user-data
                    // observable is loaded with the current profile, turned into a map by
                    // PaymentBlockedSettings.MAPPER, and then handed with the communication to
                    // SwitchingFunction.
                    if (this$0.requiresUserData(first.getConfig())) {
                        io.reactivex.Observable userData = this$0.userDataLoader.invoke(null, this$0.profileProvider.get());
                        PaymentBlockedSettings paramsMapper = PaymentBlockedSettings.MAPPER;
                        // Any failure while loading or mapping user data becomes an empty map, so
                        // the communication is still delivered rather than the whole stream
                        // failing.
                        io.reactivex.Observable params = new io.reactivex.internal.operators.observable.ObservableMap<>(userData, paramsMapper)
                                .onErrorReturnItem(java.util.Collections.emptyMap());
                        SwitchingFunction toCommunication = new SwitchingFunction(this$0, first);
                        result = new io.reactivex.internal.operators.observable.ObservableMap<>(params, toCommunication);
                    } else {
                        result = ObservableUtilsKt.toObservable(new ValueHolder<>(first));
                    }
                }
                // No valid promotion yields an empty observable, so subscribers get completion
                // with no items instead of a null.
                return result == null ? EmptyObservableKt.emptyObservable() : result;
            }
            case 5: {
                Drawable drawable = (Drawable) this.captured;
                Throwable it4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(drawable, "$image");
                Intrinsics.checkNotNullParameter(it4, "it");
                // An error fallback: the thrown error is dropped, and the image captured
                // beforehand is paired with null in place of whatever the successful path would
                // have given.
                return new Pair<>(drawable, null);
            }
            case 6: {
                String subscription = (String) this.captured;
                List subscriptionOptions = (List) obj;
                Intrinsics.checkNotNullParameter(subscription, "$subscription");
                Intrinsics.checkNotNullParameter(subscriptionOptions, "subscriptionOptions");
                // Linear search that keeps the first option whose subscription equals the captured
                // string. For the string "X" and options [A, X1, X2], both with subscription "X",
                // it returns X1.
                Iterator iterator = subscriptionOptions.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((SubscriptionOption) found).getSubscription(), subscription));
                SubscriptionOption subscriptionOption = (SubscriptionOption) found;
                // An empty list, or one with no matching option, throws
                // SubscriptionNotFoundException with a null argument. Because it is thrown from
                // apply, it reaches the stream as an error.
                if (subscriptionOption == null) {
                    throw new SubscriptionNotFoundException(null);
                }
                return subscriptionOption;
            }
            case 7: {
                BaseChannelPlayerActivityViewModel this$0 = (BaseChannelPlayerActivityViewModel) this.captured;
                ChannelPlayerData data = (ChannelPlayerData) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(data, "it");
                // Channel metadata is looked up by the film id of the player data.
                // setFallbackSource runs on the view model for every metadata item, before that
                // item moves downstream.
                io.reactivex.Observable channel = this$0.getContentMetadataInteractor().invoke(data.getFilmId());
                io.reactivex.functions.Consumer<ContentMetadata> dispatcher = this$0::setFallbackSource;
                return channel.doOnNext(dispatcher);
            }
            case 8: {
                BaseContentPlayerActivityViewModel this$0 = (BaseContentPlayerActivityViewModel) this.captured;
                Pair dstr$isChildModeActivated$playerParams = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dstr$isChildModeActivated$playerParams, "$dstr$isChildModeActivated$playerParams");
                boolean booleanValue = (Boolean) dstr$isChildModeActivated$playerParams.getFirst();
                VideoPlayerData videoPlayerData = (VideoPlayerData) dstr$isChildModeActivated$playerParams.getSecond();
                // The child-mode flag is stored on the view model before the source is chosen, so
                // it is updated even when the flow falls back to createContentObservable.
                this$0.isChildModeActivated = booleanValue;
                Object result = null;
                if (videoPlayerData != null) {
                    result = ObservableUtilsKt.toObservable(new PlayerDataHolder2(videoPlayerData));
                }
                // Player params that are already present are emitted once as a PlayerDataHolder2.
                // Only when they are null is the content observable built.
                return result == null ? this$0.createContentObservable() : result;
            }
            case 9: {
                ContentData contentData = (ContentData) this.captured;
                Map it6 = (Map) obj;
                BaseFilmPaymentActivityViewModel.Companion companion = BaseFilmPaymentActivityViewModel.Companion;
                Intrinsics.checkNotNullParameter(contentData, "$contentData");
                Intrinsics.checkNotNullParameter(it6, "it");
                // Carries the captured content data alongside each incoming map, so the next step
                // gets both together.
                return new Pair<>(contentData, it6);
            }
            case 10: {
                BaseFilmPaymentMethodsViewModel this$0 = (BaseFilmPaymentMethodsViewModel) this.captured;
                PaymentSession it7 = (PaymentSession) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it7, "it");
                // The flag is set and the session stored before the URL is returned, so anything
                // that reacts to the URL already sees a created session on the view model.
                this$0.paymentSessionCreated = true;
                this$0.setPaymentSession(it7);
                // Only the payment URL of the session's purchase order travels on. The session
                // object itself stays on the view model.
                return it7.getPurchaseOrder().getPaymentUrl();
            }
            case 11: {
                BaseHdContentCardViewModel this$0 = (BaseHdContentCardViewModel) this.captured;
                ContentMetadata metadata = (ContentMetadata) obj;
                Set<String> set = BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(metadata, "metadata");
                TitleLogo titleLogo = metadata.getTitleLogo();
                io.reactivex.Observable logo;
                // With no title logo, or no cover (the card's thumbnail) below, that slot gets an
                // empty result rather than null. The logo URL is resized to "960x540" and passed
                // through ignoreErrors.
                if (titleLogo == null) {
                    logo = null;
                } else {
                    logo = ObservableUtilsKt.ignoreErrors(EmptyObservableKt.mapItems(
                            (io.reactivex.Observable) this$0.getImageLoader().invoke(
                                    ContentUtils.withImageSizeSpec(titleLogo.getUrl(), "960x540")),
                            new TitleLogoMapper(titleLogo)));
                }
                if (logo == null) {
                    logo = ObservableUtilsKt.emptyResult();
                }
                String subscriptionId = metadata.getCoverUrl();
                io.reactivex.Observable subscriptionDeal;
                if (subscriptionId == null) {
                    subscriptionDeal = null;
                } else {
                    // The cover loader is used only when the view model is an
                    // HdContentCardViewModel. Any other subclass gets an empty result here even
                    // when a cover URL exists.
                    subscriptionDeal = this$0 instanceof HdContentCardViewModel
                            ? ((HdContentCardViewModel) this$0).getCoverThumbnailLoader(subscriptionId) : null;
                }
                // Only TV series load seasons and the episode to play. Every other content type
                // puts Pair(null, null) in that slot, so DispatchHandler always receives three
                // sources.
                return io.reactivex.Observable.zip(logo, subscriptionDeal == null ? ObservableUtilsKt.emptyResult() : subscriptionDeal,
                        (metadata.getContentType() == ContentType.TV_SERIES
                                ? io.reactivex.Observable.zip(this$0.getSeasonsInteractor().invoke(this$0.getContentId()),
                                        ObservableUtilsKt.flatMapValue(this$0.getContentNextEpisodeInteractor().invoke(this$0.getContentId()),
                                                // The next episode is looked up by its season and number in the seasons.
                                                (ContentNextEpisode next) -> this$0.getSeasonsInteractor().invoke(this$0.getContentId()).map(seasons ->
                                                        new ValueHolder<>(SeasonsUtilsKt.getSeasonEpisode(seasons, next.season, next.episode)))),
                                        ZipFunctions.SEASONS_AND_EPISODE)
                                : ObservableUtilsKt.toObservable(new Pair<>(null, null)))
                                .flatMap(new SwitchingFunction(this$0, metadata)),
                        new DispatchHandler(metadata));
            }
            case 12: {
                BaseHdEpisodesViewModel this$0 = (BaseHdEpisodesViewModel) this.captured;
                ValueHolder activeUserSubprofileOptional = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(activeUserSubprofileOptional, "activeUserSubprofileOptional");
                // The holder's value may be null when no subprofile is active. The age check below
                // is then skipped, but metadata still flows.
                UserSubprofile userSubprofile = (UserSubprofile) activeUserSubprofileOptional.value;
                String contentId = this$0.getContentId();
                // The metadata is checked against the active subprofile's age limit before the
                // four loads are combined.
                io.reactivex.Observable metadata = this$0.getContentMetadataInteractor().invoke(contentId).doOnNext(item -> {
                    if (userSubprofile != null) {
                        this$0.checkAgeRestriction((ContentMetadata) item, userSubprofile);
                    }
                });
                // A missing purchase is not an error: it gives an empty holder.
                io.reactivex.Observable purchase = ((io.reactivex.Observable) this$0.getPurchasedFilmInteractor().invoke(contentId)
                        .map(film -> new ValueHolder<>(((PurchasedFilm) film).getPurchase())))
                        .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.Observable>) error ->
                                error instanceof ru.syreno.data.interactor.PurchaseNotFoundException
                                        ? io.reactivex.Observable.just(new ValueHolder<>()) : io.reactivex.Observable.error(error));
                // Zip packs metadata, seasons and next episode as they come, unwraps the purchase
                // from its holder into the fourth slot, and leaves slots five and six null.
                // SwitchingFunction receives the tuple in that shape.
                io.reactivex.functions.Function4 zipper = (first, second, third, fourth) ->
                        new Tuple6<>(first, second, third, ((ValueHolder) fourth).value, null, null);
                // The purchase options are loaded last and handed with the tuple to
                // SwitchingFunction, which adds their discount icons.
                return io.reactivex.Observable.zip(metadata, this$0.getSeasonsInteractor().invoke(contentId),
                        this$0.getNextEpisodeInteractor().invoke(contentId), purchase, zipper)
                        .flatMap(data -> this$0.getPurchaseOptionsInteractor().loadFilmOffer(contentId, null, null, null,
                                this$0.getInAppSettings().getServiceId()).flatMap(new SwitchingFunction(this$0, (Tuple6) data)));
            }
            case 13: {
                List seasons = (List) this.captured;
                List it8 = (List) obj;
                Intrinsics.checkNotNullParameter(seasons, "$seasons");
                Intrinsics.checkNotNullParameter(it8, "it");
                // The incoming list is checked for null but otherwise ignored. The seasons
                // captured at construction are returned in its place.
                return seasons;
            }
            case 14: {
                BaseLicensedContentPlayerActivityViewModel this$0 = (BaseLicensedContentPlayerActivityViewModel) this.captured;
                Labeled contentInfo = (Labeled) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(contentInfo, "contentInfo");
                // The playback info of the license's content is loaded and paired with it.
                String label = contentInfo.getLabel();
                // The second argument is false for every call made from this branch.
                io.reactivex.Observable licensedContent = this$0.getContentManifestRepository().loadPlaybackInfo(label, false);
                SwitchingFunction mapper = new SwitchingFunction(this$0, contentInfo);
                return new io.reactivex.internal.operators.observable.ObservableMap<>(licensedContent, mapper);
            }
            case 15: {
                BasePassportAuthViewModel this$0 = (BasePassportAuthViewModel) this.captured;
                Pair dstr$authToken$userProfile = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dstr$authToken$userProfile, "$dstr$authToken$userProfile");
                String authToken = (String) dstr$authToken$userProfile.getFirst();
                UserProfile2 userProfile = (UserProfile2) dstr$authToken$userProfile.getSecond();
                Function1 loadSynchronizedCookie = this$0.loadSynchronizedCookie;
                Intrinsics.checkNotNullExpressionValue(authToken, "authToken");
                // The synchronized cookie is loaded with the auth token from the pair. A null
                // token throws NullPointerException before any load.
                io.reactivex.Observable cookie = (io.reactivex.Observable) loadSynchronizedCookie.invoke(authToken);
                // Once the cookie load emits, case 16 swaps its Unit result for the user profile
                // from the same pair, so downstream sees the profile and not the cookie result.
                SwitchFunction toUserProfile = new SwitchFunction(userProfile);
                Objects.requireNonNull(cookie);
                return new io.reactivex.internal.operators.observable.ObservableMap<>(cookie, toUserProfile);
            }
            case 16: {
                UserProfile2 userProfile2 = (UserProfile2) this.captured;
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The Unit input only signals completion of the earlier step. The output is always
                // the captured profile in a ValueHolder.
                return new ValueHolder<>(userProfile2);
            }
            case 17: {
                SupportContacts userContacts = (SupportContacts) this.captured;
                Bitmap it9 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(userContacts, "$contacts");
                Intrinsics.checkNotNullParameter(it9, "it");
                // Builds support data from the captured contacts' chat URL and the loaded bitmap,
                // one SupportData per bitmap.
                return new SupportData(userContacts.getChatUrl(), it9);
            }
            case 18: {
                FilmPlayerActivityViewModel this$0 = (FilmPlayerActivityViewModel) this.captured;
                ValueHolder subprofile = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(subprofile, "subprofile");
                // The player data must be a FilmPlayerData. Any other type fails this cast with
                // ClassCastException inside apply.
                io.reactivex.Observable filmContent = this$0.getGetContentMetadataInteractor().invoke(((FilmPlayerData) this$0.getPlayerData()).getFilmId());
                ViewModelCallbacks callbacks = new ViewModelCallbacks(this$0, subprofile);
                // ViewModelCallbacks sees each metadata item along with the subprofile holder.
                // Errors are not passed on but replaced by whatever ViewModelResultHandler
                // returns.
                return filmContent.doOnNext(callbacks)
                        .onErrorResumeNext(new ViewModelResultHandler(this$0));
            }
            case 19: {
                SelectBundleViewModel this$0 = (SelectBundleViewModel) this.captured;
                BundleModel it10 = (BundleModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it10, "it");
                List<String> urls = it10.discount.getIconUrls();
                Function1<Collection<String>, io.reactivex.Observable<Map<String, Drawable>>> imagePrefetcher = this$0.getImagesLoader();
                String imageUrl = it10.filmInfo.getPosterUrl();
                SubscriptionPromoImage promoImage = it10.subscription.getPromoImages();
                String promoImageUrl = null;
                if (promoImage != null) {
                    promoImageUrl = promoImage.getImageUrl();
                }
                // Three image sources are requested together: the film poster, the subscription
                // promo image, which is null when the subscription has no promo images, and the
                // discount icon URLs. IntentFactory then builds the result from the loaded images
                // and the bundle.
                io.reactivex.Observable images = LoadImagesKt.loadImages(imagePrefetcher, imageUrl, promoImageUrl, urls);
                IntentFactory intentFactory = new IntentFactory(it10);
                return new io.reactivex.internal.operators.observable.ObservableMap<>(images, intentFactory);
            }
            case 20: {
                SportCompetitionViewModel this$0 = (SportCompetitionViewModel) this.captured;
                SportSelection.CompetitionSelection competition = (SportSelection.CompetitionSelection) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(competition, "competition");
                List collections = competition.getItems();
                boolean hasItems = false;
                // A competition counts as having content only if at least one of its collections
                // has items. An empty list, or collections that are all empty, leaves hasItems
                // false.
                if (!(collections instanceof Collection) || !collections.isEmpty()) {
                    Iterator iterator = collections.iterator();
                    while (iterator.hasNext()) {
                        if (!((SportCollection) iterator.next()).getItems().isEmpty()) {
                            hasItems = true;
                            break;
                        }
                    }
                }
                io.reactivex.Observable result;
                if (hasItems) {
                    // The logo is always requested at the "orig" size, while the background, when
                    // there is one, uses "1920x640".
                    io.reactivex.Observable logo = this$0.getImageLoader().invoke(
                            ContentUtils.withImageSizeSpec(competition.getLogoUrl(), "orig"));
                    String backgroundUrl = competition.getBackgroundUrl();
                    io.reactivex.Observable background = null;
                    if (backgroundUrl != null) {
                        background = this$0.getImageLoader().invoke(
                                ContentUtils.withImageSizeSpec(backgroundUrl, "1920x640"));
                    }
                    // With no background URL, an empty observable takes the background slot, and
                    // ignoreErrors gives it as an empty holder.
                    if (background == null) {
                        background = EmptyObservableKt.emptyObservable();
                    }
                    result = io.reactivex.Observable.zip(ObservableUtilsKt.ignoreErrors(logo), ObservableUtilsKt.ignoreErrors(background),
                            new ViewModelCallbacks2(competition));
                } else {
                    // A competition with no items ends the stream with
                    // SportCollectionsIsEmptyException instead of loading any images.
                    SportCollectionsIsEmptyException exception = new SportCollectionsIsEmptyException();
                    result = io.reactivex.Observable.error(exception);
                }
                return result;
            }
            case 21: {
                SportSelection.TeamSelection team = (SportSelection.TeamSelection) this.captured;
                ValueHolder logo = (ValueHolder) obj;
                Intrinsics.checkNotNullParameter(team, "$team");
                Intrinsics.checkNotNullParameter(logo, "it");
                // Pairs the captured team with whatever the logo holder contains, so
                // ViewModelCallbacks-style consumers get the team even when the logo is absent.
                return new Pair<>(team, logo.value);
            }
            case 22: {
                SubscriptionPromocodeErrorViewModel this$0 = (SubscriptionPromocodeErrorViewModel) this.captured;
                PromoId it12 = (PromoId) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it12, "it");
                // Subscription options are requested for the promo id from the input. The second
                // argument is always null from this branch.
                return this$0.getGetSubscriptionOptionsInteractor().invoke(it12.getPromoId(), null);
            }
            case 23: {
                DeprecatedHdFilmographyViewModel this$0 = (DeprecatedHdFilmographyViewModel) this.captured;
                Pair dstr$filmography$subscriptionOptions = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dstr$filmography$subscriptionOptions, "$dstr$filmography$subscriptionOptions");
                Filmography filmography = (Filmography) dstr$filmography$subscriptionOptions.getFirst();
                List list = (List) dstr$filmography$subscriptionOptions.getSecond();
                io.reactivex.Observable result;
                // With images disabled, the filmography and options are emitted once as a pair,
                // and no image request or callback runs.
                if (this$0.imageEnabled) {
                    String imageUrl = filmography.getPerson().getImageUrl();
                    io.reactivex.Observable image = null;
                    if (imageUrl != null) {
                        // The person image URL is first rewritten by ChannelListMapper.mapImageUrl
                        // and then loaded with the view model's background blur radius.
                        image = this$0.getImageLoaderWithBlur().invoke(ChannelListMapper.mapImageUrl(imageUrl), this$0.getBackgroundBlurRadius());
                    }
                    if (image == null) {
                        // Without an image URL, the value obtained from getLoadAndBlur on the same
                        // loader is emitted once instead, so the callbacks and ResultMapper still
                        // run.
                        image = ObservableUtilsKt.toObservable(LoadAndBlurImageInteractorKt.getLoadAndBlur(this$0.getImageLoaderWithBlur()));
                    }
                    ViewModelCallbacks callbacks = new ViewModelCallbacks(this$0, filmography);
                    io.reactivex.Observable withImage = image.doOnNext(callbacks);
                    // The filmography and the subscription options from the input pair are carried
                    // to ResultMapper, which is applied after the image.
                    ResultMapper handler = new ResultMapper(filmography, list);
                    result = new io.reactivex.internal.operators.observable.ObservableMap<>(withImage, handler);
                } else {
                    result = ObservableUtilsKt.toObservable(new Pair<>(filmography, list));
                }
                return result;
            }
            default: {
                FeatureLoader this$run = (FeatureLoader) this.captured;
                UserFeatures it14 = (UserFeatures) obj;
                Intrinsics.checkNotNullParameter(this$run, "$this_run");
                Intrinsics.checkNotNullParameter(it14, "it");
                // Only the wallet feature decides this branch. A missing or disabled wallet gives
                // an empty observable, and the loader's load function is not invoked.
                UserFeature feature = it14.getWallet();
                return feature != null && feature.isEnabled()
                        ? ObservableUtilsKt.unwrap(this$run.load.invoke())
                        : EmptyObservableKt.emptyObservable();
            }
        }
    }

    /**
     * Each constructor pairs one argument type with one caseId. Java chooses among them by the
     * argument's static type, so a reference declared as a base view model selects that base
     * class's case.
     */
    public SwitchFunction(Drawable captured) {
        caseId = 5;
        this.captured = captured;
    }

    public SwitchFunction(SportSelection.TeamSelection captured) {
        caseId = 21;
        this.captured = captured;
    }

    public SwitchFunction(GetCommunicationInteractor captured) {
        caseId = 4;
        this.captured = captured;
    }

    public SwitchFunction(UserProfile2 captured) {
        caseId = 16;
        this.captured = captured;
    }

    public SwitchFunction(ApiModule captured) {
        caseId = 1;
        this.captured = captured;
    }

    public SwitchFunction(ContentData captured) {
        caseId = 9;
        this.captured = captured;
    }

    /**
     * Any String argument selects case 6, where it is compared against each option's subscription
     * value.
     */
    public SwitchFunction(String captured) {
        caseId = 6;
        this.captured = captured;
    }

    public SwitchFunction(Throwable captured) {
        caseId = 3;
        this.captured = captured;
    }

    /**
     * Any List selects case 13, so a list passed here is returned unchanged for every item.
     */
    public SwitchFunction(List captured) {
        caseId = 13;
        this.captured = captured;
    }

    public SwitchFunction(Function1 captured) {
        caseId = 2;
        this.captured = captured;
    }

    public SwitchFunction(SupportContacts captured) {
        caseId = 17;
        this.captured = captured;
    }

    /**
     * The only constructor that sets 24. That value has no case label of its own and is handled by
     * the default branch.
     */
    public SwitchFunction(FeatureLoader captured) {
        caseId = 24;
        this.captured = captured;
    }

    public SwitchFunction(BaseChannelPlayerActivityViewModel captured) {
        caseId = 7;
        this.captured = captured;
    }

    public SwitchFunction(BaseContentPlayerActivityViewModel captured) {
        caseId = 8;
        this.captured = captured;
    }

    public SwitchFunction(BaseFilmPaymentMethodsViewModel captured) {
        caseId = 10;
        this.captured = captured;
    }

    public SwitchFunction(BaseHdContentCardViewModel captured) {
        caseId = 11;
        this.captured = captured;
    }

    public SwitchFunction(BaseHdEpisodesViewModel captured) {
        caseId = 12;
        this.captured = captured;
    }

    public SwitchFunction(BaseLicensedContentPlayerActivityViewModel captured) {
        caseId = 14;
        this.captured = captured;
    }

    public SwitchFunction(BasePassportAuthViewModel captured) {
        caseId = 15;
        this.captured = captured;
    }

    public SwitchFunction(FilmPlayerActivityViewModel captured) {
        caseId = 18;
        this.captured = captured;
    }

    public SwitchFunction(SelectBundleViewModel captured) {
        caseId = 19;
        this.captured = captured;
    }

    public SwitchFunction(SportCompetitionViewModel captured) {
        caseId = 20;
        this.captured = captured;
    }

    public SwitchFunction(SubscriptionPromocodeErrorViewModel captured) {
        caseId = 22;
        this.captured = captured;
    }

    public SwitchFunction(DeprecatedHdFilmographyViewModel captured) {
        caseId = 23;
        this.captured = captured;
    }

    /**
     * Case 0 reads the repository's api field at apply time, not when this constructor runs.
     */
    public SwitchFunction(GoogleBillingRepository captured) {
        caseId = 0;
        this.captured = captured;
    }
}
