/*
 * Runs the experiments request synchronously and returns the map of entries keyed by experiment
 * name. A non-success status, an empty body or a body without data all surface as exceptions,
 * never as null.
 */
package experiments;

import network.ApiResponse;
import com.yandex.music.shared.backend_utils.MusicBackendResponseException;

import java.io.IOException;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ExperimentsFetcher {
    public final ExperimentsApi api;

    public ExperimentsFetcher(ExperimentsApi api) {
        this.api = api;
    }

    public final Map<String, ExperimentEntry> fetch() throws HttpException, IOException, MusicBackendResponseException {
        // execute() performs the HTTP call on the calling thread and blocks until the response
        // arrives.
        Response<ApiResponse<ExperimentsResponse>> response = api.fetchDetails().execute();
        if (response.isSuccessful()) {
            ApiResponse body = response.body();
            if (body != null) {
                ApiResponse serverResponse = body;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverResponse, "<this>");
                // A successful HTTP reply can still carry no data, in which case the server's
                // error is raised as a backend exception.
                if (serverResponse.getData() == null) {
                    throw new MusicBackendResponseException(serverResponse.getError());
                }

                return ((ExperimentsResponse) serverResponse.getData()).entries;
            }
        }

        // Reached both for a non-success status and for a success reply whose body is null.
        throw new HttpException(response);
    }
}
