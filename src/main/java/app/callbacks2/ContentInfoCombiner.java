/*
 * Serves as the seven-input combining function for the content card: for each set of seven values,
 * apply builds one ContentInfo whose first argument is the subprofile fixed at construction. Most
 * values pass straight through. The card tuple is unpacked slot by slot, the metadata pair is
 * split into its two halves, and the user data is read field by field.
 */
package app.callbacks2;

import java.util.List;
import android.graphics.drawable.Drawable;
import app.android.res.Tuple6;
import app.content.HdContentLogo;
import app.content.model.ContentMetadata;

import app.content.model.ContentMetadataExt;
import app.content.model.ContentViewOptions;
import io.reactivex.functions.Function7;
import kotlin.Pair;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

/**
 * Builds the card's ContentInfo from its content (metadata, logo, cover, seasons, episode and
 * streams) and the other six sources, in the order they are zipped. Purchase options and discount
 * icons stay empty here: they are loaded afterwards.
 */
public final class ContentInfoCombiner implements Function7<Tuple6, Pair<ContentMetadataExt, List>,
        BaseHdContentCardViewModel.UserData, ContentMetadataLicenseAffected, List, List, ContentViewOptions, BaseHdContentCardViewModel.ContentInfo> {

    /**
     * Set once per combiner and put first in every ContentInfo it builds, so one instance serves a
     * single subprofile.
     */
    public final UserSubprofile subprofile;

    public ContentInfoCombiner(UserSubprofile subprofile) {
        this.subprofile = subprofile;
    }

    @Override
    public BaseHdContentCardViewModel.ContentInfo apply(Tuple6 card, Pair<ContentMetadataExt, List> metadata,
            BaseHdContentCardViewModel.UserData userData, ContentMetadataLicenseAffected licenseAffected, List trailers,
            List recommendations, ContentViewOptions viewOptions) {
        // The tuple's slots are untyped and are cast here by position, item0 to item5. A tuple
        // whose slot holds another type fails at this line with ClassCastException, not where the
        // tuple was built. A null slot passes the cast unchanged. The two nulls and the empty map
        // fill the slots that this step leaves unset.
        return new BaseHdContentCardViewModel.ContentInfo(subprofile, (ContentMetadata) card.item0, (HdContentLogo) card.item1,
                (Drawable) card.item2, (List) card.item3, (SeasonEpisodeModel) card.item4, (List) card.item5, metadata.getFirst(), metadata.getSecond(), userData.getRating(),
                userData.isFavoriteOptional(), licenseAffected, trailers, recommendations, null,
                userData.getPurchaseOptional().value, userData.getNotInterestedWatchStatus(), userData.getWatchedStatus(),
                null, java.util.Collections.emptyMap(), viewOptions);
    }
}
