/*
 * Chooses where a user's rating for one content id comes from. If ratingCache is absent or holds
 * no item, it asks remoteRatingRequest and continues through SwitchingFunction; otherwise it uses
 * cachedRatingRequest and maps with ResponseMapper.TO_CONTENT_USER_RATING.
 */
package purchase;

import app.functions2.ResponseMapper;
import app.functions2.SwitchingFunction;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.content.ContentUserRating;
import ui.selection2.ValueHolder;

public final class ContentUserRatingRequest implements Function1<String, Single<ContentUserRating>> {
    public final ValueHolder<String> ratingCache;
    public final ContentInfoRequest2 cachedRatingRequest;
    public final ContentInfoRequest remoteRatingRequest;
    public final ContentLoader contentIdCheck;

    public ContentUserRatingRequest(ValueHolder<String> ratingCache, ContentInfoRequest2 cachedRatingRequest,
                                    ContentInfoRequest remoteRatingRequest, ContentLoader contentIdCheck) {
        this.ratingCache = ratingCache;
        this.cachedRatingRequest = cachedRatingRequest;
        this.remoteRatingRequest = remoteRatingRequest;
        this.contentIdCheck = contentIdCheck;
    }

    @Override
    public Single<ContentUserRating> invoke(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        ValueHolder<String> ratingCache = this.ratingCache;
        // The cache is checked once per invoke, when the Single is built, so a cache filled later
        // does not change a Single that was already returned. A null ratingCache field is treated
        // like an empty cache.
        if ((ratingCache == null ? null : (String) ratingCache.getItem()) == null) {
            return remoteRatingRequest.invoke(contentId).flatMap(new SwitchingFunction(this, contentId));
        }
        return cachedRatingRequest.invoke(contentId).map(ResponseMapper.TO_CONTENT_USER_RATING);
    }
}
