package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

import app.content.model.ContentMetadataExt;
import app.functions2.DispatchFunction;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import ru.syreno.data.model.content.Credits;
import ru.syreno.data.model.content.Participant;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

/**
 * Pairs the extended metadata with the filmographies of its directors, at most
 * directorsFilmographyRowsCount of them. Like recommendations, they are loaded only when asked
 * for and no subprofile is active; otherwise the list is empty.
 */
public final class MetadataMapper implements Function<ContentMetadataExt, Observable<Pair<ContentMetadataExt, List>>> {

    public final BaseHdContentCardViewModel viewModel;
    public final boolean loadRecommendations;
    public final UserSubprofile subprofile;

    public MetadataMapper(BaseHdContentCardViewModel viewModel, boolean loadRecommendations, UserSubprofile subprofile) {
        this.viewModel = viewModel;
        this.loadRecommendations = loadRecommendations;
        this.subprofile = subprofile;
    }

    @Override
    public Observable<Pair<ContentMetadataExt, List>> apply(ContentMetadataExt metadataExt) {
        Credits credits = metadataExt.getCredits();
        List<Participant> directors = credits == null ? null : credits.getDirectors();
        List<Integer> directorIds = new ArrayList<>();
        if (loadRecommendations && subprofile == null && directors != null) {
            for (Participant director : directors) {
                if (directorIds.size() >= viewModel.getDirectorsFilmographyRowsCount()) {
                    break;
                }
                directorIds.add(director.getPerson().getId());
            }
        }
        if (directorIds.isEmpty()) {
            return Observable.just(new Pair<>(metadataExt, (List) EmptyList.INSTANCE));
        }
        return Observable.fromIterable(directorIds)
                .concatMap((Function) new DispatchFunction(viewModel))
                .toList()
                .map(filmographies -> new Pair<>(metadataExt, (List) filmographies))
                .toObservable();
    }
}
