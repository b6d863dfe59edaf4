package mappers;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/** Mappers of raw backend answers. */
public final class ResponseMappers {
    /** The link service answers with the resolved link as the whole plain body. */
    public static final Function<ResponseBody, String> RESOLVED_URL = body -> body.string().trim();

    private ResponseMappers() {
    }
}
