package contentcard;

import app.content.model.ContentMetadata;
import io.reactivex.functions.Consumer;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.exception.AgeRestrictionExceeded;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

/**
 * Hands each loaded content to the card's view model together with the active subprofile, which
 * may be null.
 */
public final class SubprofileConsumer implements Consumer<ContentMetadata> {

    public final BaseHdContentCardViewModel viewModel;
    public final UserSubprofile subprofile;

    public SubprofileConsumer(BaseHdContentCardViewModel viewModel, UserSubprofile subprofile) {
        this.viewModel = viewModel;
        this.subprofile = subprofile;
    }

    @Override
    public void accept(ContentMetadata metadata) throws AgeRestrictionExceeded {
        viewModel.onContentLoaded(metadata, subprofile);
    }
}
