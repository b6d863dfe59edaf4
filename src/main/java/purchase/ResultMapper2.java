/*
 * Packs many small stream mapping steps into one class. Each constructor stores its argument as
 * receiver and fixes kind from the argument's declared type. apply switches on kind, casts
 * receiver and the incoming item to the types that branch expects, and returns either a plain
 * value or a new Observable. Kind 0 serves BaseOrderLoader.invoke, and the other kinds serve view
 * models and repositories. Any throwable raised inside a branch leaves apply unchanged through
 * sneakyThrow.
 */
package purchase;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import user.UserProfile2;
import user.UserSubscription;
import app.callbacks2.FavoritesViewHolderModel;
import app.callbacks2.ScreenDataCombiner;
import app.callbacks2.ViewModelCallbacks;
import app.content.ContentData;
import app.content.model.ContentMetadata;
import app.content.model.PurchaseOptionsModel;
import app.functions.Function1;
import app.functions2.FunctionDispatcher;
import app.functions2.SwitchingFunction;
import app.original.selection.FavoritesSelection;
import app.original.selection.Selection;
import app.original.selection.SimpleContentItem;
import app.sport.SportCollection;
import app.sport.SportSelection;
import app.content2.SportImages;
import app.android.res.Tuple4;
import app.util2.ApiUtilsKt;
import app.utils.SecurityUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import content.filmography.Filmography;
import watchoption.Top10Details;
import watchoption.AnnounceInfo;
import watchoption.WatchingOption;
import watchoption.Charts;
import app.loaders.GetDeviceInteractorD;
import app.content2.ContentUtils;
import io.reactivex.internal.functions.Functions;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import model.PurchaseResult;
import film.playback.ItemMapper;
import retrofit2.Response;
import ru.syreno.data.interactor.PurchaseOrderNotFoundException;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.content.Season;
import ru.syreno.data.model.purchases.Purchase;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.interactor.LoadAndBlurImageInteractorKt;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.model.playerdata.FilmPlayerData;
import ru.syreno.domain.player.WatchNextProvider;
import ru.syreno.domain.viewmodel.ActivateSubscriptionGiftViewModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;
import ru.syreno.domain.viewmodel.BaseHdEpisodesViewModel;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;
import ru.syreno.domain.viewmodel.FavoritesViewModel;
import ru.syreno.domain.viewmodel.FilmPlayerActivityViewModel;
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel;
import ru.syreno.domain.viewmodel.HdHomeViewModel;
import ru.syreno.domain.viewmodel.SelectCashbackViewModel;
import ru.syreno.domain.viewmodel.SportCollectionsIsEmptyException;
import ru.syreno.domain.viewmodel.SportMainViewModel;
import ru.syreno.domain.viewmodel.SubscriptionPaymentMethodsViewModel;
import ru.syreno.domain.viewmodel.filmography.FilmographyViewModel;
import io.reactivex.Observable;
import reactive.Function2;
import app.android.res.Tuple6;
import watchnext.WatchNextItemModel;
import watchnext.WatchNextModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Dispatches to one of several mapping functions, selected by kind.
public final class ResultMapper2 implements Function2 {
    /**
     * Branch selector for apply, written once by the constructor. Values run from 0 to 20; 20 is
     * set only by the FilmographyViewModel constructor and falls to the default branch.
     */
    public final int kind;
    /**
     * Captured object that each branch casts to its own expected type. The constructor that set
     * kind also fixed the receiver's type, so the cast in the chosen branch matches.
     */
    public final Object receiver;

    @Override
    public final Object apply(Object o) {
        // Everything below runs inside one try block, so checked exceptions from receiver calls
        // can escape through sneakyThrow without a throws clause.
        try {
            // observable and result are scratch slots. Branches 7, 13, 17 and the default use
            // result as a found-or-null marker and choose a fallback when it is still null after
            // the lookup.
            Observable observable = null;
            Object result = null;
            switch (kind) {
                // A raw order from the loader's stream goes through mapOrder. A null mapping
                // becomes a PurchaseOrderNotFoundException error instead of a null item.
                case 0: {
                    BaseOrderLoader loader = (BaseOrderLoader) this.receiver;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    Intrinsics.checkNotNullParameter(o, "it");
                    Object order = loader.mapOrder(o);
                    if (order == null) {
                        throw new PurchaseOrderNotFoundException();
                    }
                    return order;
                }
                // Kinds 1 and 2 hand the whole Retrofit Response to the receiver's parse method
                // and return what it produces, with no status check here.
                case 1:
                    return (PurchaseResult) ((PurchaseResultParser) this.receiver).parse((Response) o);
                case 2:
                    return ((ResponseBodyParser) this.receiver).parse((Response) o);
                // Whatever string arrives, the result is the captured params map. For example,
                // emissions of two different ids both map to the same map instance.
                case 3: {
                    Map params = (Map) this.receiver;
                    String value = (String) o;
                    Intrinsics.checkNotNullParameter(params, "$params");
                    Intrinsics.checkNotNullParameter(value, "it");
                    return params;
                }
                // A response outside the 2xx range is converted by errorMapper, reported through
                // errorReporter together with the response, and then thrown so the stream fails. A
                // successful response yields Unit, and its body is never read.
                case 4: {
                    GetDeviceInteractorD repository = (GetDeviceInteractorD) this.receiver;
                    Response response = (Response) o;
                    Intrinsics.checkNotNullParameter(repository, "this$0");
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (!response.isSuccessful()) {
                        Throwable error = repository.errorMapper.fromResponse(response);
                        repository.errorReporter.reportRetrofitError(error, response);
                        throw error;
                    }
                    return Unit.INSTANCE;
                }
                // Rebuilds the captured content around the newly loaded options. The id, metadata,
                // seasons and purchase are copied over, while the old option list is replaced
                // rather than merged.
                case 5: {
                    ContentData content = (ContentData) this.receiver;
                    PurchaseOptionsModel options = (PurchaseOptionsModel) o;
                    Intrinsics.checkNotNullParameter(content, "$content");
                    Intrinsics.checkNotNullParameter(options, "it");
                    List<FilmPurchaseOption> purchaseOptions = options.getOptions();
                    String contentId = content.contentId;
                    ContentMetadata metadata = content.metadata;
                    List<Season> seasons = content.seasons;
                    Purchase purchase = content.purchase;
                    // These checks throw if the captured content has no id or no metadata, before
                    // the new ContentData is built.
                    Intrinsics.checkNotNullParameter(contentId, "contentId");
                    Intrinsics.checkNotNullParameter(metadata, "metadata");
                    return new ContentData(contentId, metadata, seasons, purchaseOptions, purchase);
                }
                // Pairs the captured URL with each loaded drawable as (url, image), so every image
                // travels with the address it was loaded from.
                case 6: {
                    String url = (String) this.receiver;
                    Drawable image = (Drawable) o;
                    Intrinsics.checkNotNullParameter(url, "$url");
                    Intrinsics.checkNotNullParameter(image, "image");
                    return new Pair<>(url, image);
                }
                // Builds the watch-next preview from the first item of the list only; any later
                // items are ignored.
                case 7: {
                    WatchNextProvider provider = (WatchNextProvider) this.receiver;
                    WatchNextModel model = (WatchNextModel) o;
                    Intrinsics.checkNotNullParameter(provider, "this$0");
                    Intrinsics.checkNotNullParameter(model, "watchNextModel");
                    List<WatchNextItemModel> items = model.getWatchNextList();
                    // If the model has no items, or no item comes back from the list, result stays
                    // null and the shared empty observable is returned.
                    if (items != null) {
                        WatchNextItemModel item = CollectionsKt.firstOrNull(items);
                        if (item != null) {
                            // The image is requested at the "600x" size from the item's own URL.
                            // It becomes a result, empty on a failed load, before being paired
                            // with the model and item.
                            Observable image = ObservableUtilsKt.onNotAuthErrorReturnItem(ObservableUtilsKt.toResult(
                                    provider.imageLoader.invoke(ContentUtils.withImageSizeSpec(item.getHorizontalPoster(), "600x"))), new app.error.ValueHolder());
                            // The image result is mapped through a SwitchingFunction built from
                            // both the whole model and the chosen item.
                            SwitchingFunction mapper = new SwitchingFunction(model, item);
                            result = new io.reactivex.internal.operators.observable.ObservableMap<>(image, mapper);
                        }
                    }
                    return result == null ? Observable.empty() : result;
                }
                // Each emitted code starts its own activation request, and the resulting
                // observable is returned instead of a value.
                case 8: {
                    ActivateSubscriptionGiftViewModel viewModel = (ActivateSubscriptionGiftViewModel) this.receiver;
                    String code = (String) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(code, "it");
                    // The entered code is sent with the view model's gift id and payment card.
                    // The boolean argument is always false here.
                    return viewModel.getActivateSubscriptionPromocodeInteractor().activate(null,
                            viewModel.getGiftId(), code, false, viewModel.getPaymentCard());
                }
                // Runs the postprocessor on each ContentData for its side effects and emits Unit,
                // so the data itself does not continue down the stream.
                case 9: {
                    ItemMapper postprocessor = (ItemMapper) this.receiver;
                    ContentData contentData = (ContentData) o;
                    Intrinsics.checkNotNullParameter(postprocessor, "$postprocessor");
                    Intrinsics.checkNotNullParameter(contentData, "contentData");
                    postprocessor.invoke(contentData);
                    return Unit.INSTANCE;
                }
                // Chooses where the content card's purchase data comes from, and returns an
                // Observable in every case.
                case 10: {
                    BaseHdContentCardViewModel viewModel = (BaseHdContentCardViewModel) this.receiver;
                    BaseHdContentCardViewModel.ContentInfo data = (BaseHdContentCardViewModel.ContentInfo) o;
                    Objects.requireNonNull(viewModel);
                    Purchase purchase = data.getPurchase();
                    // Worked cases: with the progress flag on and no purchase, or with a purchase
                    // still waiting for payment, the last active purchase for the content id is
                    // queried again. With the flag on and a settled purchase, or with the flag off
                    // and a purchase present, data is emitted unchanged. With the flag off and no
                    // purchase, loadPurchaseOptions(data, null) is called.
                    return viewModel.getPurchaseProgressFlag().invoke().booleanValue()
                            && (purchase == null || purchase.getStatus().getWaitForPayment())
                            ? viewModel.getLastActivePurchaseInteractor().invoke(viewModel.getContentId()).flatMap(new SwitchingFunction(viewModel, data))
                            : purchase == null ? viewModel.loadPurchaseOptions(data, null) : ObservableUtilsKt.toObservable(data);
                }
                case 11: {
                    BaseHdEpisodesViewModel viewModel = (BaseHdEpisodesViewModel) this.receiver;
                    // When slot item4 is null, loadFilmOffer receives the content id, three null
                    // arguments and the in-app service id, and its result is joined with the tuple
                    // through SwitchingFunction.
                    Tuple6 data = (Tuple6) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Only data without purchase options triggers an offer load. Data that already
                    // has them is emitted as is, so they are never reloaded here.
                    return data.item4 == null
                            ? viewModel.getPurchaseOptionsInteractor().loadFilmOffer(viewModel.getContentId(), null, null, null, viewModel.getInAppSettings().getServiceId())
                                    .flatMap(new SwitchingFunction(viewModel, data))
                            : ObservableUtilsKt.toObservable(data);
                }
                case 12: {
                    BasePassportAuthViewModel viewModel = (BasePassportAuthViewModel) this.receiver;
                    UserProfile2 profile = (UserProfile2) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(profile, "it");
                    // The profile value is ignored. Each emission starts a fresh user load
                    // instead.
                    return viewModel.getUserRepository().getSubscriptionItems();
                }
                // Turns a favorites selection into view-holder models, one per item, in the same
                // order.
                case 13: {
                    FavoritesViewModel viewModel = (FavoritesViewModel) this.receiver;
                    FavoritesSelection selection = (FavoritesSelection) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(selection, "it");
                    Iterable items = selection.getItems();
                    // A null item list gives java.util.Collections.emptyList(), never null.
                    if (items != null) {
                        // Presizes the list to the collection's size, or to 10 when the Iterable
                        // is not a Collection.
                        int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        for (SimpleContentItem item : (Iterable<SimpleContentItem>) items) {
                            String contentId = item.getId();
                            String title = item.getTitle();
                            // A missing title becomes an empty string, so every model gets a
                            // non-null title.
                            if (title == null) {
                                title = "";
                            }
                            String posterUrl = item.getPosterUrl();
                            WatchingOption badgeInfo = item.getWatchingOption();
                            // badgeKind is the watching option's announce details, or null when
                            // the item has no watching option. The watching option itself is
                            // passed separately as itemBadgeInfo.
                            AnnounceInfo.AnnounceDetails badgeKind = badgeInfo == null ? null : badgeInfo.getAnnounce();
                            WatchingOption itemBadgeInfo = item.getWatchingOption();
                            Charts availability = item.getCharts();
                            Top10Details primary;
                            // This is true only when the charts, their top10 entry and its
                            // isInChart flag are all present and true. Any null along the chain
                            // gives false; for example, charts present but top10 null gives false.
                            boolean primaryAvailable = availability != null
                                    && (primary = availability.getTop10()) != null && primary.isInChart();
                            boolean secondaryAvailable;
                            // The top250 check runs only when the view model's flag returns true.
                            // With the flag off, secondaryAvailable is false whatever the charts
                            // say.
                            if (viewModel.getShowSecondaryAvailability().invoke().booleanValue()) {
                                Charts secondaryAvailability = item.getCharts();
                                Top10Details secondary;
                                secondaryAvailable = secondaryAvailability != null
                                        && (secondary = secondaryAvailability.getTop250()) != null
                                        && secondary.isInChart();
                            } else {
                                secondaryAvailable = false;
                            }
                            Float rating = item.getKpRating();
                            // In this branch the third constructor argument is always null and the
                            // last is the constant 4.
                            list.add(new FavoritesViewHolderModel(contentId, title, null, posterUrl, badgeKind,
                                    itemBadgeInfo, primaryAvailable, secondaryAvailable, rating, 4));
                        }
                        result = list;
                    }
                    return result == null ? java.util.Collections.emptyList() : result;
                }
                // Takes a Throwable and returns an Observable to continue with, instead of a
                // mapped value.
                case 14: {
                    FilmPlayerActivityViewModel viewModel = (FilmPlayerActivityViewModel) this.receiver;
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(error, "error");
                    Observable<Object> errorResult;
                    // An error that the view model handles itself (onLoadError) ends the stream
                    // quietly.
                    if (viewModel.onLoadError(error)) {
                        errorResult = Observable.empty();
                    } else {
                        // An error the view model does not handle is emitted again unchanged, so
                        // the stream still fails with the same throwable.
                        errorResult = Observable.error(error);
                    }
                    return errorResult;
                }
                // Every emission maps to the same captured firstPage pair; the incoming page only
                // goes through a null check.
                case 15: {
                    Pair firstPage = (Pair) this.receiver;
                    Object page = o;
                    Set<SelectionType> supportedTypes = HdHomePageSelectionWindowViewModel.featureSelectionTypes;
                    Intrinsics.checkNotNullParameter(firstPage, "$firstPage");
                    Intrinsics.checkNotNullParameter(page, "it");
                    return firstPage;
                }
                // Each Unit reloads purchase items, subprofiles and wallet content and zips them.
                // zip waits for one item from each of the three sources and combines them by
                // position through ScreenDataCombiner.VARIANT_0.
                case 16: {
                    HdHomeViewModel viewModel = (HdHomeViewModel) this.receiver;
                    Unit unit = (Unit) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(unit, "it");
                    // Subprofiles are wrapped with an empty-list default, while profile and
                    // wallet are passed as they are to ScreenDataCombiner.
                    return Observable.zip(viewModel.getUserRepository().getPurchaseItems(),
                            ObservableUtilsKt.onNotAuthErrorReturnItem(viewModel.getGetUserSubprofilesInteractor().invoke(), java.util.Collections.emptyList()),
                            viewModel.getWalletRepository().observeContent(), ScreenDataCombiner.VARIANT_0);
                }
                // Zips the poster image result with the discount icons loaded for the view model's
                // single purchase option, which is wrapped in a one-element list.
                case 17: {
                    SelectCashbackViewModel viewModel = (SelectCashbackViewModel) this.receiver;
                    ContentData content = (ContentData) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(content, "it");
                    ContentMetadata metadata = content.metadata;
                    String imageUrl = metadata.getPosterUrl();
                    // If there is no poster URL, or the image loader returns null, emptyResult is
                    // used instead, so zip always receives two sources.
                    if (imageUrl != null) {
                        Observable image = viewModel.getImageLoader()
                                .invoke(viewModel.getPosterImageSizeSpecifier().invoke(imageUrl));
                        if (image != null) {
                            // Each loaded drawable is wrapped in a ValueHolder before zipping.
                            observable = image.map(drawable -> new app.error.ValueHolder<>(drawable));
                            result = observable;
                        }
                    }
                    if (result == null) {
                        observable = ObservableUtilsKt.emptyResult();
                        result = observable;
                    }
                    return Observable.zip(observable,
                            viewModel.getLoadDiscountIconsInteractor().invoke(SecurityUtilsKt.wrapInList(viewModel.getFilmPurchaseOption())),
                            new ViewModelCallbacks(viewModel, metadata));
                }
                // Fails with SportCollectionsIsEmptyException unless at least one collection in
                // the model has items; otherwise it emits a Tuple4 whose first slot is the model.
                case 18: {
                    SportMainViewModel viewModel = (SportMainViewModel) this.receiver;
                    SportSelection.MainSelection model = (SportSelection.MainSelection) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(model, "model");
                    List collections = model.getItems();
                    boolean hasItems = false;
                    // Stops at the first non-empty collection. For example, collections of 0, 0
                    // and 3 items set hasItems on the third, while an empty collection list keeps
                    // it false.
                    for (Object collection : collections) {
                        if (!((SportCollection) collection).getItems().isEmpty()) {
                            hasItems = true;
                            break;
                        }
                    }
                    Observable sportData;
                    if (hasItems) {
                        Object found = null;
                        // Only the first PromosCollection is taken, and from it only the first
                        // item with a cover feeds the image load.
                        for (Object collection : model.getItems()) {
                            if ((SportCollection) collection instanceof SportCollection.PromosCollection) {
                                found = collection;
                                break;
                            }
                        }
                        SportCollection collection = (SportCollection) found;
                        if (collection != null) {
                            SportCollection.PromosCollection promo;
                            if (collection instanceof SportCollection.PromosCollection) {
                                promo = (SportCollection.PromosCollection) collection;
                            } else {
                                promo = null;
                            }
                            if (promo != null) {
                                SportItem.SportItemWithCover promoItem = promo.getFirstItem();
                                if (promoItem != null) {
                                    // The promo item's image is loaded with the view model's image
                                    // loader and then mapped through a FunctionDispatcher that
                                    // holds the model.
                                    Observable promoData = SportImages.createSportImageObservable(promoItem, viewModel.getImageLoader()::invoke);
                                    FunctionDispatcher mapper = new FunctionDispatcher(model);
                                    sportData = new io.reactivex.internal.operators.observable.ObservableMap<>(promoData, mapper);
                                } else {
                                    sportData = null;
                                }
                            } else {
                                sportData = null;
                            }
                        } else {
                            sportData = null;
                        }
                        // When there is no promo collection, or it has no first item, the model is
                        // emitted alone with three null slots.
                        if (sportData == null) {
                            sportData = ObservableUtilsKt.toObservable(new Tuple4<>(model, null, null, null));
                        }
                        return sportData;
                    }
                    SportCollectionsIsEmptyException error = new SportCollectionsIsEmptyException();
                    sportData = Observable.error(error);
                    return sportData;
                }
                // Passes the subscription straight to the view model's handleSubscription and
                // returns its result.
                case 19:
                    return ((SubscriptionPaymentMethodsViewModel) this.receiver).handleSubscription((UserSubscription) o);
                // Kind 20 builds the filmography screen. When backgrounds are enabled, it first
                // waits for a blurred background photo.
                default: {
                    FilmographyViewModel viewModel = (FilmographyViewModel) this.receiver;
                    Filmography filmography = (Filmography) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(filmography, "filmography");
                    Observable screenData;
                    // With backgrounds off, the list is built at once and no image is requested.
                    if (viewModel.isBackgroundEnabled) {
                        String photoUrl = filmography.getPerson().getImageUrl();
                        if (photoUrl != null) {
                            // The photo is loaded and blurred with the view model's
                            // backgroundBlurRadius.
                            observable = viewModel.getImageLoaderWithBlur().invoke(photoUrl, viewModel.getBackgroundBlurRadius());
                            result = observable;
                        }
                        // A person without a photo URL gets the loadAndBlur value of
                        // imageLoaderWithBlur, so the pipeline below always has an observable.
                        if (result == null) {
                            observable = ObservableUtilsKt.toObservable(LoadAndBlurImageInteractorKt.getLoadAndBlur((kotlin.jvm.functions.Function2) viewModel.getImageLoaderWithBlur()));
                            result = observable;
                        }
                        // ViewModelCallbacks runs on each image emission. The list is then rebuilt
                        // from the filmography alone, once per emission, so one image gives one
                        // list.
                        ViewModelCallbacks onNext = new ViewModelCallbacks(viewModel, filmography);
                        Observable withCallbacks = observable.doOnNext(onNext);
                        io.reactivex.functions.Function mapper = image -> viewModel.buildFilmographyList(filmography);
                        screenData = new io.reactivex.internal.operators.observable.ObservableMap<>(withCallbacks, mapper);
                    } else {
                        screenData = ObservableUtilsKt.toObservable(viewModel.buildFilmographyList(filmography));
                    }
                    return screenData;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as the same object rather than wrapped,
            // so callers see its original type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each constructor ties one receiver type to one kind, chosen at compile time from the
     * argument's static type. For example, passing a String selects kind 6 and passing a Map
     * selects kind 3.
     */
    public ResultMapper2(GetDeviceInteractorD receiver) {
        kind = 4;
        this.receiver = receiver;
    }

    public ResultMapper2(PurchaseResultParser receiver) {
        kind = 1;
        this.receiver = receiver;
    }

    public ResultMapper2(BaseOrderLoader receiver) {
        kind = 0;
        this.receiver = receiver;
    }

    public ResultMapper2(ResponseBodyParser receiver) {
        kind = 2;
        this.receiver = receiver;
    }

    public ResultMapper2(ContentData receiver) {
        kind = 5;
        this.receiver = receiver;
    }

    public ResultMapper2(String receiver) {
        kind = 6;
        this.receiver = receiver;
    }

    public ResultMapper2(Map receiver) {
        kind = 3;
        this.receiver = receiver;
    }

    /**
     * A Pair receiver always selects kind 15, which returns that same pair for every item.
     */
    public ResultMapper2(Pair receiver) {
        kind = 15;
        this.receiver = receiver;
    }

    public ResultMapper2(WatchNextProvider receiver) {
        kind = 7;
        this.receiver = receiver;
    }

    public ResultMapper2(ActivateSubscriptionGiftViewModel receiver) {
        kind = 8;
        this.receiver = receiver;
    }

    public ResultMapper2(BaseHdContentCardViewModel receiver) {
        kind = 10;
        this.receiver = receiver;
    }

    public ResultMapper2(BaseHdEpisodesViewModel receiver) {
        kind = 11;
        this.receiver = receiver;
    }

    public ResultMapper2(BasePassportAuthViewModel receiver) {
        kind = 12;
        this.receiver = receiver;
    }

    public ResultMapper2(FavoritesViewModel receiver) {
        kind = 13;
        this.receiver = receiver;
    }

    public ResultMapper2(FilmPlayerActivityViewModel receiver) {
        kind = 14;
        this.receiver = receiver;
    }

    public ResultMapper2(HdHomeViewModel receiver) {
        kind = 16;
        this.receiver = receiver;
    }

    public ResultMapper2(SelectCashbackViewModel receiver) {
        kind = 17;
        this.receiver = receiver;
    }

    public ResultMapper2(SportMainViewModel receiver) {
        kind = 18;
        this.receiver = receiver;
    }

    public ResultMapper2(SubscriptionPaymentMethodsViewModel receiver) {
        kind = 19;
        this.receiver = receiver;
    }

    /**
     * A FilmographyViewModel receiver gets kind 20, which no case label names, so apply takes the
     * default branch.
     */
    public ResultMapper2(FilmographyViewModel receiver) {
        kind = 20;
        this.receiver = receiver;
    }

    public ResultMapper2(ItemMapper receiver) {
        kind = 9;
        this.receiver = receiver;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
