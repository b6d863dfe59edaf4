package app.callbacks2;

import java.util.List;

import app.content.model.ContentMetadataExt;
import app.content.model.ContentViewOptions;
import io.reactivex.functions.Function7;
import kotlin.Pair;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

/**
 * Completes the card's ContentInfo (metadata, logo, cover, seasons, episode and streams) with the
 * other six sources, in the order they are zipped. Purchase options and discount icons stay
 * empty here: they are loaded afterwards.
 */
public final class ContentInfoCombiner implements Function7<BaseHdContentCardViewModel.ContentInfo, Pair<ContentMetadataExt, List>,
        BaseHdContentCardViewModel.UserData, ContentMetadataLicenseAffected, List, List, ContentViewOptions, BaseHdContentCardViewModel.ContentInfo> {

    public final UserSubprofile subprofile;

    public ContentInfoCombiner(UserSubprofile subprofile) {
        this.subprofile = subprofile;
    }

    @Override
    public BaseHdContentCardViewModel.ContentInfo apply(BaseHdContentCardViewModel.ContentInfo card, Pair<ContentMetadataExt, List> metadata,
            BaseHdContentCardViewModel.UserData userData, ContentMetadataLicenseAffected licenseAffected, List trailers,
            List recommendations, ContentViewOptions viewOptions) {
        return card.copy(subprofile, card.getMetadata(), card.getLogo(), card.getCoverThumbnail(), card.getSeasons(),
                card.getEpisodeToPlay(), card.getStreams(), metadata.getFirst(), metadata.getSecond(), userData.getRating(),
                userData.isFavoriteOptional(), licenseAffected, trailers, recommendations, null,
                userData.getPurchaseOptional().value, userData.getNotInterestedWatchStatus(), userData.getWatchedStatus(),
                null, java.util.Collections.emptyMap(), viewOptions);
    }
}
