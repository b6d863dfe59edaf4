/*
 * Loads the available promotions for a platform and promotions version. getAvailablePromotions is
 * called with pageSize, platform, promotionsVersion and paging, the stream passes handleApiErrors
 * and unwrapApiResponse, and the list is then filtered by type against excludedTypes.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import java.util.List;
import java.util.Set;
import promotions.model.Promotion;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class PromotionsLoader implements kotlin.jvm.functions.Function0<io.reactivex.Observable<List<Promotion>>> {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public final String platform;

    public final String promotionsVersion;

    public final String paging;

    public PromotionsLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            String platform,
            String promotionsVersion,
            String paging) {
       // platform and promotionsVersion must be non-null, but paging is not checked and may reach
       // the request as null.
       kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platform, "platform");
       kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionsVersion, "promotionsVersion");
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.platform = platform;
       this.promotionsVersion = promotionsVersion;
       this.paging = paging;
    }

    /**
     * Example: promotions typed NPS, BANNER and NOTIFICATION come out as NPS and NOTIFICATION, in
     * their original order; a response with no promotions list gives an empty list rather than an
     * error.
     */
    @Override
    public io.reactivex.Observable<List<Promotion>> invoke() {
        // Only the promotions whose type is in excludedTypes are kept; a missing list is empty.
        return ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(
                        repository.getApiService()
                                .getAvailablePromotions(pageSize, platform, promotionsVersion, paging),
                        scheduler
                ),
                observer,
                errorHandler
        ).map(response -> response.getPromotions() == null ? kotlin.collections.CollectionsKt.<Promotion>emptyList()
                : kotlin.collections.CollectionsKt.filter(response.getPromotions(), promotion -> excludedTypes.contains(promotion.getType())));
    }

    /**
     * Being static, it is initialized when the class loads, so it is ready before any invoke call
     * even though it is declared last.
     */
    public static final Set<String> excludedTypes = wj.a_2.F(new String[]{"NOTIFICATION", "NPS"});
}
