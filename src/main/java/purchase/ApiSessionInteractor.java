/*
 * Implements the TV player's programme loader on top of a repository request. getChannelPrograms
 * sends the channel id, the time window and serviceId. It runs the response through
 * handleApiErrors with converter, then through unwrapApiResponse with mapper and errorHandler.
 * getPrograms reuses getChannelPrograms and keeps only the programme list.
 */
package purchase;

import api.RepositoryProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.tv.model.TvProgramsModel;
import app.util2.ApiErrorsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.utils.ObservableUtilsKt;
import io.reactivex.Observable;

/**
 * Loads a TV channel's programs for the service: the schedule from pastSeconds back to
 * durationSeconds ahead, both in seconds.
 */
public final class ApiSessionInteractor implements interactors.GetTvChannelProgramsInteractor {
    public final RepositoryProvider api;
    public final int apiVer;
    public final ErrorProcessor converter;
    public final ErrorAdapter mapper;
    public final HttpLogger errorHandler;
    public final int serviceId;

    public ApiSessionInteractor(RepositoryProvider api, int apiVer, ErrorProcessor converter, ErrorAdapter mapper, HttpLogger errorHandler, int serviceId) {
        this.api = api;
        this.apiVer = apiVer;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
        this.serviceId = serviceId;
    }

    public Observable<TvProgramsModel> getChannelPrograms(String channelId, long pastSeconds, long durationSeconds) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // The window is passed through as given. For example, pastSeconds 3600 with
        // durationSeconds 86400 asks for one hour back and one day ahead. No check is made that
        // either value is non-negative.
        Observable request = this.api.getRepository().getChannelPrograms(this.apiVer, channelId, pastSeconds, durationSeconds, this.serviceId);
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(request, this.converter), this.mapper, this.errorHandler);
    }

    /** The TV player's name for getChannelPrograms: the programmes alone. */
    @Override
    public Observable<java.util.List<app.tv.model.TvProgram>> getPrograms(String channelId, long fromOffsetSeconds, long toOffsetSeconds) {
        // fromOffsetSeconds becomes pastSeconds and toOffsetSeconds becomes durationSeconds, both
        // unchanged.
        return getChannelPrograms(channelId, fromOffsetSeconds, toOffsetSeconds).map(model -> model.programs);
    }
}
