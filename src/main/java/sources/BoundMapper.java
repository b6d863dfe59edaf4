package sources;

import app.loaders.TrackLoader;
import io.reactivex.functions.Function;
import kotlin.Unit;
import retrofit2.Response;

/**
 * The add-track answer: an unsuccessful response is mapped by the loader's error adapter,
 * reported with the response and thrown; success gives Unit.
 */
public final class BoundMapper implements Function<Response<?>, Unit> {
    public final TrackLoader loader;

    public BoundMapper(TrackLoader loader) {
        this.loader = loader;
    }

    @Override
    public Unit apply(Response<?> response) throws Exception {
        if (!response.isSuccessful()) {
            Throwable error = loader.retryPolicy.fromResponse(response);
            loader.errorMapper.reportRetrofitError(error, response);
            throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
        }
        return Unit.INSTANCE;
    }
}
